/*
 * Handles a broadcast whose "httpResponse" extra holds JSON containing GetNotificationCountResult.
 * When that count differs from the static MyShriramActivity.notificationCount, it is saved under
 * "Notity_count" and the activity's badge is updated. A JSON parse or key error is shown as a
 * short toast instead.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationCountReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;

    public JSONObject response;

    public NotificationCountReceiver(NavigationActivity a){
        super();
        this.activity = a;
    }




    @Override
    public void onReceive(Context context, Intent intent) {
        String mRespo = intent.getStringExtra("httpResponse");
        try{
            response=new JSONObject(mRespo);

            int _count =response.getInt("GetNotificationCountResult");
            // The comparison is with the static count only. If the count is equal, neither
            // preferences nor the badge are touched.
            if(_count != MyShriramActivity.notificationCount){
                // Uses the preferences file named after the package, in private mode. The
                // result is kept in the static field, and commit writes synchronously.
                MyShriramActivity.sharedPreferences
                        = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor =  MyShriramActivity.sharedPreferences.edit();
                editor.putInt("Notity_count",_count);
                editor.commit();
                // Runs after the commit, so the badge and the stored count show the same value.
                activity.updateNotificationBadge(_count);
            }
        }catch(JSONException je){
            Toast.makeText(context,  je.getMessage(),  Toast.LENGTH_SHORT).show();
        }
    }
}
