/*
 * Runs the MPIN change in a fixed order: hide the keyboard, validate the fields, refresh the
 * network status, then submit. If validation fails, the first failure is shown as a long toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentChangeMPIN;
import com.valvivio.slic.R;

/**
 * Change button of FragmentChangeMPIN: validates the three fields and, when online, sends the
 * change; otherwise shows the first failed check.
 */
public class ChangeMpinClickListener implements View.OnClickListener {
    public final FragmentChangeMPIN fragment;

    public ChangeMpinClickListener(FragmentChangeMPIN fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyShriramActivity.hideKeyboard(fragment.getActivity());
        // An empty string means every check passed; any other value is the message to show.
        String message = fragment.validateMpin();
        if (message.equals("")) {
            // Refreshes networkStatus so the test below sees the current connection and not a
            // stale one.
            MyShriramActivity.checkNetworkStatus(fragment.getActivity());
            if (!MyShriramActivity.networkStatus.equals("No Network"))
                FragmentChangeMPIN.submitMpinChange(fragment);
            else
                MyShriramActivity.showMessage(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet));
        } else {
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
