/*
 * Broadcast receiver that, for any intent, dismisses the shared progress dialog held statically by
 * NavigationActivity and shows the branch locator screen in the activity's content frame. It keeps
 * the activity passed at construction and works through that activity's support fragment manager.
 * It clears the back stack first, so the new screen goes onto an empty stack.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentBranchLocator;
import com.valvivio.slic.R;

public class BranchLocatorReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;

    public BranchLocatorReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NavigationActivity.progressDialog.dismiss();
        activity.clearBackStack();
        FragmentBranchLocator branchLocatorScreen = new FragmentBranchLocator();
        android.support.v4.app.FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The same tag names both the back-stack entry and the fragment, so the fragment can be
        // found by that tag and the entry can be popped by that name.
        ft.addToBackStack("BRANCHLOCATOR");
        ft.replace(R.id.content_frame, branchLocatorScreen, "BRANCHLOCATOR");
        ft.commit();
    }
}
