/*
 * Handles the server reply to an MPIN update. It dismisses NavigationActivity's shared progress
 * dialog, reads UpdateMPinResult from the httpResponse extra and splits it on '$' into a status
 * and a message. An ERROR status only shows the message. Any other status shows it, stores
 * LoginStatus as N, finishes the activity's task affinity and starts NavigationActivity again.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONObject;

public class MPinUpdateReceiver2 extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONObject json;
    public String updateResult;

    public MPinUpdateReceiver2(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null)
            NavigationActivity.progressDialog.dismiss();

        String resultvalue = intent.getStringExtra("httpResponse");

        try {
            json = new JSONObject(resultvalue);
            updateResult = json.getString("UpdateMPinResult");
            String result = updateResult;
            // A reply without '$' makes res[1] throw, which the catch below logs and reports.
            final String res[] = result.split("\\$");
            // Only the exact uppercase ERROR prefix counts as failure. Example: 'ERROR$Invalid
            // PIN' toasts 'Invalid PIN' and does nothing else, while 'OK$Done' toasts 'Done' and
            // takes the else branch.
            if (res[0].equals("ERROR"))
                Toast.makeText(this.activity, res[1].toString(),
                        Toast.LENGTH_SHORT).show();
            else {
                Toast.makeText(this.activity.getApplicationContext(), res[1],
                        Toast.LENGTH_SHORT).show();
                MyShriramActivity.sharedPreferences = this.activity
                        .getSharedPreferences(this.activity.getPackageName(),
                                Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = MyShriramActivity.sharedPreferences.edit();
                // commit writes synchronously, so LoginStatus is stored as N before finishAffinity
                // closes the task and the new NavigationActivity starts.
                editor.putString("LoginStatus", "N");
                editor.commit();
                ActivityCompat.finishAffinity(this.activity);
                Intent homeIntent = new Intent(this.activity, NavigationActivity.class);
                this.activity.startActivity(homeIntent);
            }
        } catch (Exception e) {
            // Any failure, including a missing extra, a missing key or a reply without '$', ends
            // with the same generic toast.
            e.printStackTrace();
            Toast.makeText(this.activity, "Could not update MPIN, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
