/*
 * Click handler that, on any tap, calls showPhotoOptions on the address-change fragment it was
 * built with; it holds no other state.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentAddressChange;

public class AddressChangeClickListener5 implements View.OnClickListener {
    public final FragmentAddressChange fragment;

    public AddressChangeClickListener5(FragmentAddressChange fragmentAddressChange) {
        this.fragment=fragmentAddressChange;
    }

    @Override
    public void onClick(View v) {
        fragment.showPhotoOptions();
    }
}
