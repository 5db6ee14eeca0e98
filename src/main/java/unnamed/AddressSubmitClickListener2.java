/*
 * Click handler that asks the change-address dialog to fetch cities, but only once a state has
 * been entered; with an empty state field it shows a "Select State First" toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.ChangeAddressDialog;

public class AddressSubmitClickListener2 implements View.OnClickListener {

    public final ChangeAddressDialog dialog;

    public AddressSubmitClickListener2(ChangeAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String selectedState = dialog.stateField.getText().toString();
        // Only the exact empty string blocks the fetch; the text is not trimmed here, so
        // whitespace reaches the fetch branch.
        if (selectedState.equals("")) {
            Toast.makeText(dialog.getActivity(), "Select State First", Toast.LENGTH_SHORT).show();
        } else {
            dialog.fetchCities(ChangeAddressDialog.getSelectedState(dialog));
        }
    }
}
