/*
 * Receiver for the mobile OTP request response. It dismisses the activity's shared progress dialog
 * and reads MobileOTPResult from the JSON in the httpResponse extra. It then either shows the
 * server's error text or marks the mobile fragment as being in OTP mode and opens its OTP dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentsenMobile;
import com.valvivio.slic.R;

import org.json.JSONObject;

public class MobileOtpResponseReceiver extends BroadcastReceiver {

    public JSONObject response;
    public String otpResult;
    public final NavigationActivity activity;

    public MobileOtpResponseReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ProgressDialog progressDialog = NavigationActivity.progressDialog;
        // The dialog is dismissed before parsing, so it closes on every outcome, including
        // failures.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        String stringResult =  intent.getStringExtra("httpResponse");
            try {
                response = new JSONObject(stringResult);
                otpResult = response.getString("MobileOTPResult");
                // The dollar sign is escaped because split takes a regex. For ERROR$Invalid
                // number, the toast shows Invalid number. A bare ERROR with no dollar part makes
                // resu[1] throw and ends in the generic toast. Any other first part counts as
                // success.
                String[] resu = otpResult.split("\\$");
                if (resu[0].equals("ERROR")) {
                    Toast.makeText(activity, resu[1].toString(), Toast.LENGTH_SHORT).show();
                } else {
                    FragmentsenMobile mobileFragment = (FragmentsenMobile)
                            activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                    // otpMode is static, so the true value applies across fragment instances until
                    // something resets it.
                    FragmentsenMobile.otpMode = true;
                    mobileFragment.showOtpDialog();
                }
            } catch (Exception e) {
              // Any failure, such as a missing key or another fragment type in content_frame, is
              // logged and reported to the user.
              e.printStackTrace();
              Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }

    }
}
