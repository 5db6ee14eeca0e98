/*
 * Validates the change-address dialog and joins its fields into one address string. On success it
 * passes that string to the parent fragment's onActivityResult in an "Address" extra, then
 * dismisses the dialog. On a validation message it shows a toast and keeps the dialog open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.ChangeAddressDialog;

public class AddressSubmitClickListener implements View.OnClickListener {

    public final ChangeAddressDialog dialog;

    public AddressSubmitClickListener(ChangeAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String error = dialog.validateAddress();
        MyShriramActivity.hideKeyboard(dialog.getActivity());
        if (error.equals("")) {
            StringBuffer addLineOne = new StringBuffer();
            StringBuffer landmark = new StringBuffer();

            // A blank second line is left out, so no empty segment sits between commas; the
            // landmarks follow the same rule.
            if (!dialog.addressLine2.getText().toString().trim().equals(""))
                addLineOne.append(
                        dialog.addressLine1.getText().toString().trim() + "," +
                                dialog.addressLine2.getText().toString().trim() + ",");
            else
                addLineOne.append(
                        dialog.addressLine1.getText().toString().trim() + ",");

            if (!dialog.landmark2.getText().toString().trim().equals(""))
                landmark.append(
                        dialog.landmark1.getText().toString().trim() + "," +
                                dialog.landmark2.getText().toString().trim() + ",");
            else
                landmark.append(
                        dialog.landmark1.getText().toString().trim() + ",");

            //concat 3rd line address
            String addLineTwo = landmark.toString() + dialog.areaField.getText().toString().trim() + "," + dialog.cityField.getText().toString().trim() + "," + dialog.talukField.getText().toString().trim() + "," + dialog.stateField.getText().toString().trim() + "," + dialog.pincodeField.getText().toString().trim() + "," + dialog.countryField.getText().toString().trim() + ".";
            // Example: line1 "L1", blank line2, landmarks "M1" and "M2", and area through country
            // "A","C","T","S","P","N" give "L1,M1,M2,A,C,T,S,P,N." with every part trimmed.
            String concatedAddress = addLineOne.toString() + addLineTwo;
            Intent intent = new Intent();
            intent.putExtra("Address", concatedAddress);
            // Called directly with result code 1, so the parent handles the address before the
            // dialog is dismissed.
            dialog.getParentFragment().onActivityResult(600, 1, intent);  //600 used as request code
            dialog.dismiss();
        } else {
            Toast.makeText(dialog.getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }
}
