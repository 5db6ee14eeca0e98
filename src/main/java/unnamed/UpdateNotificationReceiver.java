/*
 * Broadcast receiver for the reply to an update-notification request. It closes the activity's
 * shared progress dialog and parses the JSON in the httpResponse extra. On a Success result it
 * shows a confirmation alert, whose OK button is handled by NotificationDialogListener.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateNotificationReceiver extends BroadcastReceiver {
    public JSONObject response;
    public final NavigationActivity activity;

    public UpdateNotificationReceiver(NavigationActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ProgressDialog progressDialog = NavigationActivity.progressDialog;
        // The dialog is static and may not exist, so it is checked before dismissal.
        if (progressDialog != null)
            progressDialog.dismiss();


        String jsonResponse = intent.getStringExtra("httpResponse");

        try {
            // Malformed JSON or a missing result key throws JSONException, which is shown as a
            // toast.
            response = new JSONObject(jsonResponse);
            // The result is trimmed so that surrounding whitespace still matches Success; any
            // other value shows nothing.
            String result = response
                    .getString("UpdateNotificationDetailsResult").trim();
            if (result
                    .equals("Success")) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setMessage(activity.getResources().getString(R.string.apply_successfully));
                alertDialog.setPositiveButton(activity.getResources().getString(R.string.ok), new NotificationDialogListener(this));

                alertDialog.show();

            }

        } catch (JSONException e) {

            Toast.makeText(context,
                    e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
