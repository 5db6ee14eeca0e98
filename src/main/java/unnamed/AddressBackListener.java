/*
 * Click handler that makes the address fragment's hosting activity perform its back-press
 * behaviour whenever the bound view is tapped.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentsenAddress;

public class AddressBackListener implements View.OnClickListener {
    public final FragmentsenAddress address;

    public AddressBackListener(FragmentsenAddress address) {
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        this.address.getActivity().onBackPressed();
    }
}
