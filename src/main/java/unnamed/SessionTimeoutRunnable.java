/*
 * When run, shows a cancelable "Session Timeout" alert on the activity. Its OK button is handled
 * by a SessionOkListener that is given this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import com.valvivio.slic.Utils.MyBaseActivity;

public class SessionTimeoutRunnable implements Runnable {
    public final MyBaseActivity activity;

    public SessionTimeoutRunnable(MyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Building and showing the dialog needs the main thread and a live activity, so this
        // runnable must be posted there while the activity is showing.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        // Because the dialog is cancelable, Back closes it without running the OK handler.
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Session Timeout, Click Ok button");
        alertDialog.setNegativeButton("OK", new SessionOkListener(this));
        alertDialog.show();
    }
}
