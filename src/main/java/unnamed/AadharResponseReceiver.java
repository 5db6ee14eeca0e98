/*
 * Handles the broadcast that carries the server reply for the Aadhaar screen. It closes
 * NavigationActivity's static progress dialog, then parses the reply. On success it passes the
 * first JSON object to the FragmentAadhar in content_frame. On an error it shows the server's
 * message and returns that fragment to its entry layout. The parsed array, object and message stay
 * in public fields after each call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentAadhar;
import com.valvivio.slic.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AadharResponseReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;
    public JSONArray responseArray;
    public JSONObject responseObject;
    public String errorMessage;

    public AadharResponseReceiver(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The dialog is static and is null when no request showed it. Closing it before parsing
        // means it closes even when parsing fails.
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        String response = intent.getStringExtra("httpResponse");
        try {
            // The response must be a JSON array whose first object has an ErrorMessage field. An
            // empty array or a missing field ends in the catch block, which shows a general message.
            responseArray = new JSONArray(response);
            responseObject = responseArray.getJSONObject(0);
            errorMessage = responseObject.getString("ErrorMessage");
            // An empty ErrorMessage counts as success. Any other text is shown to the user exactly
            // as the server sent it.
            if (errorMessage.equals("")) {
                ((FragmentAadhar) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).showAadhaarDetails(responseObject);
            } else {
                Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                ((FragmentAadhar) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).showEnterLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The same toast appears for any exception in the try block, including a
            // ClassCastException when content_frame does not hold a FragmentAadhar.
            Toast.makeText(activity.getApplicationContext(), "Unable to read the server response", Toast.LENGTH_SHORT).show();
        }
    }
}
