/*
 * Opens the fragment's change-address dialog in "FromCurrent" mode, with an empty second value,
 * whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentsenAddress;

public class CurrentLocationClickListener implements View.OnClickListener {
    public final FragmentsenAddress fragment;
    public CurrentLocationClickListener(FragmentsenAddress fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentsenAddress.callShowChangeAddressDialog(fragment,"FromCurrent", "");
    }
}
