/*
 * Receives the reply to an Aadhaar OTP request, closes the shared progress dialog, and reads
 * AadharVerifyResult as a '$'-separated status and message. SUCCESS asks the fragment in the
 * content frame to open its OTP dialog; any other status toasts the message.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentAadhar;
import com.valvivio.slic.R;

import org.json.JSONObject;

/**
 * Handles the Aadhaar OTP request (action AADHARVERIFY, sent by Verify and by Resend):
 * "SUCCESS$..." opens FragmentAadhar's OTP dialog, "ERROR$..." is toasted.
 */
public class AadharOtpReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;
    public String result;

    public AadharOtpReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dismissed first so the spinner closes whatever the reply holds.
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        String response = intent.getStringExtra("httpResponse");
        try {
            result = new JSONObject(response).getString("AadharVerifyResult");
            // '$' is escaped because split takes a regex: "ERROR$Invalid" gives ["ERROR",
            // "Invalid"], but a result with no '$' makes parts[1] throw into the catch.
            String[] parts = result.split("\\$");
            if (parts[0].equals("SUCCESS")) {
                ((FragmentAadhar) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).showOtpDialog();
            } else {
                Toast.makeText(activity.getApplicationContext(), parts[1], Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Unparsable replies and a content frame without a FragmentAadhar also end here.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Unable to send OTP. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
