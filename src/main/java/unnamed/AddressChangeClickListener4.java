/*
 * Click handler that opens the change-address dialog of a FragmentsenAddress, passing the mode
 * string "FromChange" and the current text of its edtchangeaddressvalue field.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentsenAddress;

public class AddressChangeClickListener4 implements View.OnClickListener {
    public final FragmentsenAddress address;

    @Override
    public void onClick(final View v) {
        FragmentsenAddress.callShowChangeAddressDialog(this.address, "FromChange", this.address.edtchangeaddressvalue.getText().toString());
    }

    public AddressChangeClickListener4(final FragmentsenAddress address) {
        this.address = address;
    }
}
