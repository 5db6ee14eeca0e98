/*
 * Handles a tap on a city row. It stores the city on the ChangeAddressDialog, shows it in the
 * dialog's city field, requests pincodes for the stored state and that city, and then closes the
 * popup that holds the list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.ChangeAddressDialog;

public class AddressItemClickListener4 implements AdapterView.OnItemClickListener {
    public final ChangeAddressDialog dialog;
    public final Dialog popup;

    public AddressItemClickListener4(ChangeAddressDialog dialog, Dialog popup) {
        this.dialog = dialog;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the adapter holds String items; any other item type throws
        // ClassCastException.
        String city = (String) parent.getItemAtPosition(position);
        ChangeAddressDialog.setSelectedCity(dialog, city);
        dialog.cityField.setText(ChangeAddressDialog.getSelectedCity(dialog));
        // Passes whichever state is currently stored on the dialog, together with the city just
        // set.
        dialog.fetchPincodes(ChangeAddressDialog.getSelectedState(dialog), ChangeAddressDialog.getSelectedCity(dialog));
        // The popup is dismissed only after the pincode request has been issued.
        popup.dismiss();
    }
}
