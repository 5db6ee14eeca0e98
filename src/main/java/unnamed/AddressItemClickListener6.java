/*
 * Handles a tap in a dialog's list: the tapped string becomes the fragment's city name, is shown
 * in its city field, and starts a pincode request for the stored state and that city before the
 * dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentAddressChange;

public class AddressItemClickListener6 implements AdapterView.OnItemClickListener {

    public final FragmentAddressChange changeFragment;
    public final Dialog dialog;

    public AddressItemClickListener6(FragmentAddressChange changeFragment, Dialog dialog) {
        this.changeFragment = changeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the adapter holds strings; any other item type throws
        // ClassCastException.
        String country = (String) parent.getItemAtPosition(position);
        FragmentAddressChange.setCityName(changeFragment, country);
        changeFragment.cityField.setText(FragmentAddressChange.getCityName(changeFragment));
        changeFragment.requestPincodes(FragmentAddressChange.getStateName(changeFragment), FragmentAddressChange.getCityName(changeFragment));
        dialog.dismiss();
    }
}
