/*
 * Broadcast receiver that restarts the navigation screen: it dismisses the shared progress dialog
 * if one exists, stops UpdatesService, finishes the held NavigationActivity and launches a new
 * one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Others.UpdatesService;

public class ServiceRestartReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;

    public ServiceRestartReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ProgressDialog dialog = NavigationActivity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Both intents use the held activity as their context, not the context passed to
        // onReceive.
        activity.stopService(new Intent(activity, UpdatesService.class));
        activity.finish();
        activity.startActivity(new Intent(activity, NavigationActivity.class));
    }

}
