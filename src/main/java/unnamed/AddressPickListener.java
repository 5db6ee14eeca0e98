/*
 * Fills the address dialog from a tapped row of its pincode list: the row's pincode, area and
 * taluk go into the dialog's three text fields, and then the popup that showed the list is closed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.ChangeAddressDialog;

public class AddressPickListener implements AdapterView.OnItemClickListener
{
    public final ChangeAddressDialog addressDialog;
    public final Dialog popupDialog;

    public AddressPickListener(ChangeAddressDialog fragment, Dialog dialog)
    {
        this.addressDialog = fragment;
        this.popupDialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position is the tapped row and must index the same list that getPincodes returns.
        AddressItem item = (AddressItem) ChangeAddressDialog.getPincodes(addressDialog).get(position);

        // String.valueOf turns the pincode into text, because setText needs a CharSequence rather
        // than the raw field.
        String value = String.valueOf(item.pincode);
        addressDialog.pincodeField.setText(value);
        addressDialog.areaField.setText(item.area);
        addressDialog.talukField.setText(item.taluk);

        // The popup closes only after all three fields are filled.
        popupDialog.dismiss();
    }
}
