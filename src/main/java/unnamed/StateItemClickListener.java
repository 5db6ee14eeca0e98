/*
 * Takes the clicked state name from the adapter and stores it in the dialog. It writes the state
 * to the state field, asks the dialog to fetch that state's cities and closes the picker popup, in
 * that order.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.ChangeAddressDialog;

/**
 * A state picked in ChangeAddressDialog's state picker: fills the state field and asks for the
 * state's cities.
 */
public class StateItemClickListener implements AdapterView.OnItemClickListener {

    public final ChangeAddressDialog dialog;
    public final Dialog popup;

    public StateItemClickListener(ChangeAddressDialog dialog, Dialog popup) {
        this.dialog = dialog;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter's items to be Strings; any other item type throws
        // ClassCastException.
        String state = (String) parent.getItemAtPosition(position);
        ChangeAddressDialog.setSelectedState(dialog, state);
        // The stored value is read back, so the field and the city request use exactly what the
        // dialog now holds.
        dialog.stateField.setText(ChangeAddressDialog.getSelectedState(dialog));
        dialog.fetchCities(ChangeAddressDialog.getSelectedState(dialog));
        popup.dismiss();
    }
}
