/*
 * A click listener that opens the address dialog of a FragmentAddressChange with the tag
 * "FromChange". It passes the text of the fragment's changeValueField, read at click time.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentAddressChange;

public class AddressChangeClickListener implements View.OnClickListener {

    public final FragmentAddressChange fragment;

    public AddressChangeClickListener(FragmentAddressChange fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentAddressChange.showAddressDialogFor(fragment, "FromChange", fragment.changeValueField.getText().toString());
    }
}
