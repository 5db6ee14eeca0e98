/*
 * Handles the HTTP response broadcast for an MPIN update. The UpdateMPinResult string is split on
 * $. If the first part is ERROR, the second part is shown as a toast and the signup fragment's
 * password dialog is reopened; any other result marks login and MPIN as done in shared preferences
 * and starts NavigationActivity again in place of the current task's activities.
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
import com.valvivio.slic.Fragment.FragmentSignup;
import com.valvivio.slic.R;

import org.json.JSONObject;

public class MPinUpdateReceiver extends BroadcastReceiver
{

    public final NavigationActivity activity;

    public MPinUpdateReceiver(final NavigationActivity activity)
    {
        this.activity = activity;
    }

    public JSONObject response;

    public String updateResult;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The dialog is dismissed before parsing, so every path below, failures included, starts
        // with it closed.
        if (NavigationActivity.progressDialog != null)
            NavigationActivity.progressDialog.dismiss();

        String result = intent.getStringExtra("httpResponse");
        try
        {
            response = new JSONObject(result);
           updateResult = response.getString("UpdateMPinResult");
            // The backslash escapes $, which regex treats as an end anchor; for example,
            // ERROR$Invalid PIN splits into ERROR and Invalid PIN.
            String strarray[] = updateResult.split("\\$");
            if(strarray[0].equals("ERROR")){
                Toast.makeText(activity, strarray[1].toString() , Toast.LENGTH_SHORT).show();
                ((FragmentSignup) (activity.getSupportFragmentManager().findFragmentById(R.id.content_frame))).showPasswordDialog();
            }
           else {

                // The preferences are stored in the static field on MyShriramActivity, so other
                // code that reads that field sees them.
                MyShriramActivity.sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = MyShriramActivity.sharedPreferences.edit();
                editor.putString("LoginStatus", "Y");
                editor.putString("MPINStatus", "Y");
                editor.apply();
                // Finishes this activity and the ones below it in the same task before the new
                // NavigationActivity starts, so pressing back does not return to the signup
                // screen.
                ActivityCompat.finishAffinity(activity);
                Intent i = new Intent(activity,NavigationActivity.class);
                activity.startActivity(i);
            }

        }
        catch (final Exception e)
        {
            // Failures are logged, the user is told, and the password dialog is shown again to retry.
            e.printStackTrace();
            Toast.makeText(activity, "Could not update MPIN, please try again", Toast.LENGTH_SHORT).show();
            if (activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentSignup)
                ((FragmentSignup) (activity.getSupportFragmentManager().findFragmentById(R.id.content_frame))).showPasswordDialog();
        }
    }
}
