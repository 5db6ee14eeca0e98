/*
 * Broadcast receiver that handles the HTTP reply to a grievance submission. It closes
 * NavigationActivity's shared progress dialog, parses the JSON in the "httpResponse" extra, and
 * shows the server's ErrMsg in a toast. When the status is "S" it also performs a back press on
 * the activity. Any parse failure shows a fixed error toast instead.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONObject;

public class GrievanceReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    /**
     * The parsed result and its fields stay on the receiver between broadcasts, so they keep the
     * previous reply's values until a new reply parses. A reply that fails partway can leave old
     * and new values mixed.
     */
    public JSONObject result;
    public String incidentId = "";
    public String errMsg = "";
    public String errorStatus = "";

    public GrievanceReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The dialog is read from a static field of NavigationActivity, so whichever dialog was
        // last stored there is dismissed; nothing happens if the field is null.
        ProgressDialog progressDialog = NavigationActivity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        String responseString = intent.getStringExtra("httpResponse");
        // A null or malformed response, or a missing key, ends in the catch block, which logs
        // and shows a toast.
        try {
            JSONObject rootObj = new JSONObject(responseString);
            result = rootObj.getJSONObject("Insert_Griev_B2CRequestResult");
            incidentId = result.getString("IncidentId");
            errMsg = result.getString("ErrMsg");
            errorStatus = result.getString("ErrorStatus");
            // The comparison ignores case, so "s" also counts as success. Any other value,
            // including an empty one, only shows the message.
            if (errorStatus.equalsIgnoreCase("S")) {
                // The toasts use the application context, so they do not depend on the activity
                // still being open after the back press.
                Toast.makeText(activity.getApplicationContext(), errMsg,
                        Toast.LENGTH_LONG).show();
                activity.onBackPressed();
            } else {
                Toast.makeText(activity.getApplicationContext(), errMsg,
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(),
                    "Unable to submit grievance. Please try again.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
