/*
 * Click handler for the settings fragment. It opens the change-MPIN screen when the activity's
 * network status allows, and otherwise shows the no-internet message.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentChangeMPIN;
import com.valvivio.slic.Fragment.FragmentSettings;
import com.valvivio.slic.R;

public class SettingsMpinClickListener implements View.OnClickListener {
    public final FragmentSettings settings;
    public SettingsMpinClickListener(FragmentSettings settings){
        this.settings = settings;
    }
    @Override
    public void onClick(View v) {
        // Only the exact string "No Network" counts as offline; any other status value opens the
        // screen.
        if(!MyShriramActivity.networkStatus.equals("No Network")){
            FragmentChangeMPIN fragmentChangeMPIN = new FragmentChangeMPIN();
            FragmentTransaction fragmentTransaction =settings.getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, fragmentChangeMPIN, "CHANGEMPIN");
            // Adding the transaction to the back stack under "CHANGEMPIN" lets Back restore the
            // settings screen that this transaction replaced in content_frame.
            fragmentTransaction.addToBackStack("CHANGEMPIN");
            fragmentTransaction.commit();
        }else {

            MyShriramActivity.showMessage(settings.getActivity(), settings.getResources().getString(R.string.no_internet));
        }
    }
}
