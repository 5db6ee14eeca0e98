/*
 * On click, requests pin codes for the chosen state and city, but only once both text fields are
 * filled.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentAddressChange;

public class StateCityCheckClickListener implements View.OnClickListener {
    public final FragmentAddressChange fragment;

    public StateCityCheckClickListener(FragmentAddressChange fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only exactly empty text is caught; a field holding spaces passes through to the request.
        if(fragment.stateField.getText().toString().equals("") || fragment.cityField.getText().toString().equals(""))
        {
            Toast.makeText(fragment.getActivity(),"Select State and City First",Toast.LENGTH_SHORT).show();
            return;
        }
        // The names come from the fragment's static getters, not from the field text.
        fragment.requestPincodes(FragmentAddressChange.getStateName(fragment),FragmentAddressChange.getCityName(fragment));
    }
}
