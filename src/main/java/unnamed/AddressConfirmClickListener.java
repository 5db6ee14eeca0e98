/*
 * Validates the address form of the fragment and, when it passes, joins the fields into one
 * comma-separated string that goes to the fragment's showMessage before the dialog closes. When
 * validation fails, the returned message is shown as a short toast and the dialog stays open. The
 * keyboard is hidden in both cases, before the branch is taken.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentsenAddress;

public class AddressConfirmClickListener implements View.OnClickListener {

    public final FragmentsenAddress fragment;
    public final Dialog dialog;

    public AddressConfirmClickListener(FragmentsenAddress fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // An empty string from validateAddressFields means every check passed; any other value is
        // the text shown to the user.
        String validate = fragment.validateAddressFields();
        MyShriramActivity.hideKeyboard(fragment.getActivity());

        if (validate.equals("")) {

            // Fields are trimmed and joined in a fixed order with no spaces, for example "12 Main
            // St,Near Park,600001,Area,City,State,Country". An empty field still keeps its comma,
            // so positions stay fixed.
            StringBuffer concatenateAddress = new StringBuffer()
                    .append(fragment.et_address_line1.getText().toString().trim() + ","
                            +fragment.et_land_mark1.getText().toString().trim() + ","
                            +fragment.et_pincode1.getText().toString().trim() + ","
                            +fragment.et_Area.getText().toString().trim() + ","
                            +fragment.et_city1.getText().toString().trim() + ","
                            +fragment.et_state1.getText().toString().trim() + ","
                            +fragment.et_Country.getText().toString().trim());

            fragment.showMessage(concatenateAddress.toString());
            dialog.dismiss();
        }else{
            Toast.makeText(fragment.getActivity(),validate,Toast.LENGTH_SHORT).show();
        }
    }
}
