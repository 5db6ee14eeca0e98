/*
 * Broadcast receiver that reads the OTP verification result from the httpResponse extra and drives
 * the enrollment fragment in the activity's content frame. It first closes the activity's shared
 * progress dialog. A case-insensitive Success result makes the fragment submit the policy
 * enrollment. Any other result is shown in a toast and the OTP dialog is shown again.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.Fragment_Policy_Enrollment;
import com.valvivio.slic.R;

import org.json.JSONObject;

public class OtpVerifyReceiver extends BroadcastReceiver {
    public String lastMessage;
    public String result;

    public final NavigationActivity activity;

    public OtpVerifyReceiver(NavigationActivity activity) {
        this.activity = activity;
        this.lastMessage = "";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        String str = intent.getStringExtra("httpResponse");
        try {
            JSONObject response = new JSONObject(str);
            // A missing key throws here; the broad catch below logs it and tells the user, and
            // the progress dialog is already closed.
            this.result = response.getString("VerifyEnrollOTPResult");
            // Any value other than Success counts as failure and is shown word for word in the
            // toast.
            if (this.result.equalsIgnoreCase("Success")) {
                ((Fragment_Policy_Enrollment) this.activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).submitPolicyEnrollment();
            } else {
                Toast.makeText(this.activity, this.result, Toast.LENGTH_LONG).show();
                ((Fragment_Policy_Enrollment) this.activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).showOtpDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "OTP verification failed. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
