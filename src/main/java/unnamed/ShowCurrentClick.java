/*
 * On click, passes the fragment, the mode "FromCurrent" and the static fullAddress value to
 * FragmentAddressChange's static dialog helper. The address is read at click time, so the dialog
 * shows whatever was last stored there.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentAddressChange;

/**
 * Shows the customer's current address read-only ("FromCurrent").
 */
public class ShowCurrentClick implements View.OnClickListener {

    public final FragmentAddressChange fragment;

    public ShowCurrentClick(FragmentAddressChange fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentAddressChange.showAddressDialogFor(fragment, "FromCurrent", MyShriramActivity.fullAddress);
    }
}
