/*
 * Handles a save click in an address-change dialog. It asks the fragment to validate its address
 * fields and hides the keyboard. If validation passes, it joins the trimmed field values into one
 * comma-separated address, hands it back to the fragment and dismisses the dialog. Otherwise it
 * shows the validation message as a toast.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentAddressChange;

public class AddressSaveClickListener implements View.OnClickListener {
    public final FragmentAddressChange fragment;
    public final Dialog dialog;

    public AddressSaveClickListener(FragmentAddressChange fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // An empty string means every check passed. Any other text is the message to show.
        String toastMessage = fragment.validateAddressFields();
        MyShriramActivity.hideSoftKeyboard(fragment.getActivity());
        if (toastMessage.equals("")) {

            StringBuffer finalAddress = new StringBuffer();
            // A blank second line is skipped so no empty segment appears. For example, line1 "12
            // Main St" with line2 "" gives "12 Main St,".
            if (!fragment.addressLine2Field.getText().toString().trim().equals("")) {
                finalAddress.append(fragment.addressLine1Field.getText().toString().trim() + ","
                        + fragment.addressLine2Field.getText().toString().trim() + ",");
            } else {
                finalAddress.append(fragment.addressLine1Field.getText().toString().trim() + ",");

            }

            if (!fragment.landmark2Field.getText().toString().trim().equals("")) {
                finalAddress.append(fragment.landmark1Field.getText().toString().trim() + ","
                        + fragment.landmark2Field.getText().toString().trim() + ",");
            } else {
                finalAddress.append(fragment.landmark1Field.getText().toString().trim() + ",");

            }

            // These six parts are appended even when empty, and no trailing comma follows the
            // country.
            finalAddress.append(fragment.areaField.getText().toString().trim() + "," + fragment.cityField.getText().toString().trim()
                    + "," + fragment.talukField.getText().toString().trim() + "," + fragment.stateField.getText().toString().trim()
                    + "," + fragment.pincodeField.getText().toString().trim() + "," + fragment.countryField.getText().toString().trim());

            // Passes the joined address back to the fragment.
            fragment.showValidationError(finalAddress.toString());

            dialog.dismiss();

        } else {
            Toast.makeText(fragment.getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
