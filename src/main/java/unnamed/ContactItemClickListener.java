/*
 * Item-click handler that copies the city, state, district and PIN code of the chosen area record
 * into the four address fields of the contact-details fragment.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentContactDetails;

public class ContactItemClickListener implements AdapterView.OnItemClickListener {

    public final FragmentContactDetails fragment;

    public ContactItemClickListener(FragmentContactDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position indexes fragment.areas directly, so the list on screen must be in
        // the same order as that list.
        PinCodeArea record = fragment.areas.get(position);
        fragment.cityField.setText(record.getCity());
        fragment.stateField.setText(record.getStateName());
        fragment.districtField.setText(record.getDistrict());
        fragment.pincodeField.setText(record.getPinCode());
    }

}
