/*
 * Broadcast receiver for the login entry screen. It records in shared preferences that the app has
 * run and stops UpdatesService. It then reloads the saved user id, mobile number, login status and
 * MPIN status into MyShriramActivity's static fields, and schedules OpenHubRunnable three seconds
 * later.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valvivio.slic.Activity.LoginEntry;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Others.UpdatesService;

public class LoginSplashReceiver extends BroadcastReceiver {

    public final LoginEntry entry;

    public LoginSplashReceiver(LoginEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The flag is written through the preferences object MyShriramActivity already holds,
        // before that field is replaced below, so that object must be non-null when a broadcast
        // arrives.
        MyShriramActivity.isAppAlreadyRun = "Y";
        SharedPreferences.Editor editor = MyShriramActivity.sharedPreferences.edit();
        editor.putString("isAppAlreadyRun", "Y");
        editor.commit();
        this.entry.stopService(new Intent(this.entry,
                UpdatesService.class));
        // After reload, missing keys fall back to the defaults given here; for example,
        // LoginStatus and MPINStatus both read as N.
        MyShriramActivity.sharedPreferences = this.entry.getSharedPreferences(
                this.entry.getPackageName(), Context.MODE_PRIVATE);
        MyShriramActivity.userId = MyShriramActivity.sharedPreferences.getString("UserID",
                "Sign In");
        MyShriramActivity.mobileNumber = MyShriramActivity.sharedPreferences.getString("MobileNumber",
                "Sign In Mobile");
        MyShriramActivity.loginStatus = MyShriramActivity.sharedPreferences.getString("LoginStatus", "N");
        MyShriramActivity.mpinStatus = MyShriramActivity.sharedPreferences.getString("MPINStatus", "N");
        // Posting through the progress bar runs the runnable on the UI thread after 3000 ms.
        this.entry.progressBar.postDelayed(
                new OpenHubRunnable(LoginSplashReceiver.this), 3000);
    }
}
