/*
 * Keeps an Address_Doc_Details reference and listens for check-state changes on a compound button.
 * The callback body is empty, so a toggle does nothing here.
 */
package unnamed;

import android.widget.CompoundButton;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Address_Doc_Details;

public class AddressDocCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Address_Doc_Details details;

    public AddressDocCheckListener(Address_Doc_Details details) {
        this.details = details;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
