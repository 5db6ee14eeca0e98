/*
 * Opens the mobile number change screen from settings when the device is online, and shows the
 * no-internet message otherwise. The new screen replaces the content frame and goes on the back
 * stack, so Back returns to settings.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentSettings;
import com.valvivio.slic.Fragment.FragmentsenMobile;
import com.valvivio.slic.R;

/**
 * "Change Mobile Number" of the settings screen: opens the mobile change screen for the signed-in
 * customer (mode "L").
 */
public class ChangeMobileClickListener implements View.OnClickListener {

    public final FragmentSettings settings;

    public ChangeMobileClickListener(FragmentSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // Reads the status last stored in MyShriramActivity.networkStatus, since no check is run
        // here.
        if (!MyShriramActivity.networkStatus.equals("No Network")) {
            // Passes the signed-in user's name and mobile number from MyShriramActivity, with
            // empty strings for the first and last arguments.
            FragmentsenMobile fragment = FragmentsenMobile.newInstance("", "L", MyShriramActivity.userName,
                    MyShriramActivity.mobileNumber, "");
            FragmentTransaction fragmentTransaction = settings.getActivity().getSupportFragmentManager().beginTransaction();
            // The same string serves as the fragment tag and the back-stack entry name, so either
            // can be used to find or pop this screen.
            fragmentTransaction.replace(R.id.content_frame, fragment, "FRAGMENTMOBILENOCHANGEREQUEST");
            fragmentTransaction.addToBackStack("FRAGMENTMOBILENOCHANGEREQUEST");
            fragmentTransaction.commit();
        } else {
            MyShriramActivity.showMessage(settings.getActivity(), settings.getResources().getString(R.string.no_internet));
        }
    }
}
