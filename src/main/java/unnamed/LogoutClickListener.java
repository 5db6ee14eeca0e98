/*
 * Dialog handler that logs the user out by writing "N" to LoginStatus in the app's private
 * preferences. Depending on the action string, it then either ends the app or restarts the
 * navigation screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.ActivityCompat;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;

public class LogoutClickListener implements DialogInterface.OnClickListener {

    public final NavigationActivity activity;
    public final String action;

    public LogoutClickListener(NavigationActivity context, String action) {
        this.activity = context;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The preferences file is named after the package, and this instance also replaces
        // whatever the shared static preferences field held before.
        MyShriramActivity.sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = MyShriramActivity.sharedPreferences.edit();
        edit.putString("LoginStatus","N");
        // commit writes synchronously, so the status is stored before the process can be killed
        // below.
        edit.commit();

        // "exit" closes every activity in the task and kills the process; any other value clears
        // the task and starts a fresh NavigationActivity.
        if(action.equals("exit")){
            ActivityCompat.finishAffinity(activity);
            android.os.Process.killProcess(android.os.Process.myPid());
        }else {
            ActivityCompat.finishAffinity(activity);
            Intent intent = new Intent(activity, NavigationActivity.class);
            activity.startActivity(intent);
        }
    }
}
