/*
 * Handles a pick from a state list shown in a dialog. The chosen string is stored on the
 * FragmentsenAddress, shown in its state field and used to load that state's cities, and then the
 * dialog is closed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentsenAddress;

public class AddressItemClickListener implements AdapterView.OnItemClickListener {

    public final FragmentsenAddress address;
    public final Dialog dialog;

    public AddressItemClickListener(FragmentsenAddress senAddress, Dialog dialog) {
        this.address = senAddress;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        String item = (String) adapter.getItemAtPosition(position);
        FragmentsenAddress.setSelectedState(address, item);
        address.et_state1.setText(FragmentsenAddress.getSelectedState(address));
        address.fetchCities(FragmentsenAddress.getSelectedState(address));
        // The dialog is dismissed only after the city fetch has been started.
        dialog.dismiss();

    }
}
