/*
 * Handles Continue on LoginEntry: it checks the network first, then hides the button and shows the
 * progress bar while the version check runs.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.LoginEntry;
import com.valvivio.slic.Activity.MyShriramActivity;

public class ContinueClickListener implements View.OnClickListener {
    public final LoginEntry activity;

    public ContinueClickListener(LoginEntry activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // networkStatus is a static field shared through MyShriramActivity, and it is read right
        // after this check for this activity.
        MyShriramActivity.checkNetworkStatus(activity);
        if (MyShriramActivity.networkStatus.equals("No Network")) {
            activity.showNoInternetDialog();
        } else {
            // Hiding the button takes it out of the layout, so it cannot take further taps while
            // the version check is running.
            activity.continueButton.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.checkVersion();
        }
    }
}
