/*
 * On click, requests the city list for the chosen state. If the state field is empty, it shows
 * "Select State First" and makes no request. The check is an exact match, so whitespace counts as
 * filled.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentAddressChange;

public class StateCheckClickListener implements View.OnClickListener {
    public final FragmentAddressChange fragment;

    public StateCheckClickListener(FragmentAddressChange fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.stateField.getText().toString().equals("")) {
            Toast.makeText(this.fragment.getActivity(), "Select State First", Toast.LENGTH_SHORT).show();
            return;
        }
        this.fragment.requestCities(FragmentAddressChange.getStateName(this.fragment));
    }
}
