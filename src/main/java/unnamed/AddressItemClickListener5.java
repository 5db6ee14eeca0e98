/*
 * Handles a tap in a dialog list of state names. The tapped string becomes the fragment's stored
 * state and is written into the state field. That state's cities are then requested and the dialog
 * is closed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentAddressChange;

public class AddressItemClickListener5 implements AdapterView.OnItemClickListener {
    public final FragmentAddressChange change;
    public final Dialog dialog;

    public AddressItemClickListener5(FragmentAddressChange change, Dialog dialog) {
        this.change = change;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        // The adapter's items must be Strings, or this cast throws ClassCastException.
        String s = (String) adapter.getItemAtPosition(position);

        FragmentAddressChange.setStateName(change, s);
        change.stateField.setText(FragmentAddressChange.getStateName(change));
        change.requestCities(FragmentAddressChange.getStateName(change));
        dialog.dismiss();
    }
}
