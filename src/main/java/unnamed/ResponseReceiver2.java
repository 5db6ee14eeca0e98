/*
 * Handles a broadcast holding a plain-text server reply. It closes NavigationActivity's static
 * progress dialog and shows the reply as a toast. Only when the text contains "Successfully" does
 * it switch the activity back to menu fragment 0 with an empty argument.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;

public class ResponseReceiver2 extends BroadcastReceiver {
    public final NavigationActivity activity;
    public String response;

    public ResponseReceiver2(NavigationActivity navigationActivity) { this.activity = navigationActivity; }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        response = intent.getStringExtra("httpResponse");
        try {
            // The match is case-sensitive and may appear anywhere in the text, so "Saved
            // Successfully" passes and "successfully saved" does not. A null reply throws here and
            // is only logged by the catch.
            if (response.contains("Successfully")) {
                Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_SHORT).show();
                activity.showMenuFragment(0,"");
            } else {
                Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
