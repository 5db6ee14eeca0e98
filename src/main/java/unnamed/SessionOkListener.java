/*
 * Handles the session-timeout dialog's button through the activity held by its
 * SessionTimeoutRunnable. It writes LoginStatus "N" into the package-named private preferences,
 * finishes every activity of the task affinity and then starts NavigationActivity anew.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;

/**
 * OK of the session timeout: logs out and starts the hub again.
 */
public class SessionOkListener implements DialogInterface.OnClickListener {
    public final SessionTimeoutRunnable runnable;

    public SessionOkListener(SessionTimeoutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyShriramActivity.sharedPreferences = runnable.activity.getSharedPreferences(runnable.activity.getPackageName(), Context.MODE_PRIVATE);
        // commit writes synchronously, so the signed-out flag is on disk before the activities
        // finish and the restarted hub reads it.
        MyShriramActivity.sharedPreferences.edit().putString("LoginStatus", "N").commit();
        ActivityCompat.finishAffinity(runnable.activity);
        runnable.activity.startActivity(new Intent(runnable.activity, NavigationActivity.class));
    }
}
