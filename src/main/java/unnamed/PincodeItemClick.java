package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentAddressChange;

/**
 * A pincode picked in FragmentAddressChange's pincode picker: fills the pincode and area fields.
 * The position indexes the fragment's address list, which the picker shows.
 */
public class PincodeItemClick implements AdapterView.OnItemClickListener {

    public final FragmentAddressChange fragment;
    public final Dialog dialog;

    public PincodeItemClick(FragmentAddressChange fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressItem item = FragmentAddressChange.getAddressList(fragment).get(position);
        fragment.pincodeField.setText(String.valueOf(item.pincode));
        fragment.areaField.setText(item.area);
        dialog.dismiss();
    }
}
