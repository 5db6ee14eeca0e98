/*
 * Click handler that opens the fragment's address dialog under the tag "FromChange", passing the
 * text the change-value field holds at the moment of the click.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentAddressChange;

public class AddressChangeClickListener6 implements View.OnClickListener {

	public final FragmentAddressChange fragment;

	public AddressChangeClickListener6(FragmentAddressChange frag) {
		this.fragment = frag;
	}

	@Override
	public void onClick(View v) {
		FragmentAddressChange.showAddressDialogFor(fragment, "FromChange",
				fragment.changeValueField.getText().toString());
	}

}
