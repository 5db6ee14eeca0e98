/*
 * Handles the sign-up start reply broadcast: after closing the shared progress dialog, it reads
 * InitiateSignUpResult from the httpResponse JSON and splits it on "$". A first part of "ERROR"
 * shows the second part as a toast; any other first part passes the second part to the OTP dialog
 * of the FragmentSignup in content_frame.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentSignup;
import com.valvivio.slic.R;

import org.json.JSONObject;

public class SignUpInitiateReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONObject response;
    public String result;

    public SignUpInitiateReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dismissed before parsing, so it closes on every reply, even one that fails.
        if (NavigationActivity.progressDialog != null)
            NavigationActivity.progressDialog.dismiss();
        String httpResponse = intent
                .getStringExtra("httpResponse");

        try {

            response = new JSONObject(httpResponse);
            result = response.getString("InitiateSignUpResult");
            // Example: "OK$1234" gives ["OK", "1234"] and opens the OTP dialog with "1234", while
            // "ERROR$Mobile exists" toasts "Mobile exists"; parts after the second are ignored.
            String array[] = result.split("\\$");
            // Without a "$" the array[1] lookup throws, the exception is caught, and the user sees
            // a failure message.
            if (array[0].equals("ERROR")) {
                Toast.makeText(activity,
                        array[1].toString(), Toast.LENGTH_LONG)
                        .show();
            } else {

                ((FragmentSignup) activity
                        .getSupportFragmentManager()
                        .findFragmentById(
                                R.id.content_frame)).showOtpDialog(array[1]
                        .toString());
            }
        } catch (Exception e) {
            // JSON errors, a missing key, the array[1] lookup and a failing fragment cast all end
            // here alike.
            e.printStackTrace();
            Toast.makeText(activity,
                    "Sign up failed, please try again.", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
