/*
 * Click handler for the address-change fragment that hides the fragment's image layout and shows
 * its capture button again.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentAddressChange;

public class AddressChangeClickListener2 implements View.OnClickListener {
	public final FragmentAddressChange fragment;
	
	public AddressChangeClickListener2(FragmentAddressChange fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {
		fragment.imageLayout.setVisibility(View.GONE);
		// The button comes from a static accessor that is passed the fragment, not from a field.
		FragmentAddressChange.getCaptureButton(fragment).setVisibility(View.VISIBLE);
	}

}
