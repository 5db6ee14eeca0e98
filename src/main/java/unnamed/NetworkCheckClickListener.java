/*
 * On click, checks age and date of birth through FragmentContactDetails. If both pass and the
 * network status is not "No Network", it clears MainActivity's shared error and message strings
 * and asks the fragment's listener for a premium. A validation error appears in a toast, and the
 * offline case shows the no_internet string through MyShriramActivity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentContactDetails;
import com.valvivio.slic.R;

public class NetworkCheckClickListener implements View.OnClickListener {
    public final FragmentContactDetails fragment;

    public NetworkCheckClickListener(FragmentContactDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        String errorMSG;
        errorMSG = FragmentContactDetails.validateAgeAndDob();
        // An empty string from validateAgeAndDob means the input is valid; any other text is the
        // message shown to the user.
        if (errorMSG.equals("")) {
            // Only the exact text "No Network" blocks the request. Shared error and message state
            // are cleared before the premium request.
            if (!MyShriramActivity.networkStatus.equals("No Network")) {
                MainActivity.lastError = "";
                MainActivity.lastMessage = "";
                fragment.listener.onPremiumRequested();

            } else {
                MyShriramActivity.showMessage(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet));
            }
        } else {
            Toast.makeText(fragment.getActivity(), errorMSG, Toast.LENGTH_LONG).show();
        }


    }

}
