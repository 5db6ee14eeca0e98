/*
 * Handles a pick from a list shown in a dialog: the tapped string becomes the fragment's selected
 * city, is copied into its et_city1 field, and the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentsenAddress;

public class AddressItemClickListener2 implements AdapterView.OnItemClickListener {
    public final FragmentsenAddress fragment;
    public final Dialog dialog;

    public AddressItemClickListener2(FragmentsenAddress fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the adapter holds String items; any other item type throws
        // ClassCastException here.
        String str = (String) parent.getItemAtPosition(position);
        FragmentsenAddress.setSelectedCity(fragment, str);
        fragment.et_city1.setText(FragmentsenAddress.getSelectedCity(fragment));
        dialog.dismiss();
    }
}
