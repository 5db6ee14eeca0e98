/*
 * The reply arrives as the httpResponse string extra and CompleteSignUpResult is read from it. An
 * empty ErrorMessage means success: session id, user name and user id go into MyShriramActivity's
 * static fields, the mobile number and user name are saved to preferences, and the fragment in
 * content_frame shows the password dialog. Any other ErrorMessage shows its text and reopens the
 * OTP dialog with an empty argument.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentSignup;
import com.valvivio.slic.R;

import org.json.JSONObject;

/**
 * Handles the server reply to completing sign-up. Every failure is caught, printed and reported to
 * the user with a short message.
 */
public class SignUpCompleteReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONObject response, result;

    public SignUpCompleteReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The shared progress dialog is closed before parsing, so it closes even when the reply
        // cannot be used.
        if (NavigationActivity.progressDialog != null)
            NavigationActivity.progressDialog.dismiss();
        String httpResponse = intent.getStringExtra("httpResponse");

        try {

            // A malformed reply, a missing key or a non-object result throws and goes to the catch
            // below.
            response = new JSONObject(httpResponse);
            result = response.getJSONObject("CompleteSignUpResult");

            // getString throws if ErrorMessage is absent, so such a reply ends in the catch, not
            // on the success path.
            if (result.getString("ErrorMessage").equalsIgnoreCase("")) {
                // These static fields are set before the preferences write and dialog call; if a
                // later step throws, they stay set even though the user sees the failure toast.
                MyShriramActivity.sessionId = result.getString("SessionID");
                MyShriramActivity.userName = result.getString("UserName");
                MyShriramActivity.userId = result.getString("UserID");
                // The preferences file is named after the package and is stored in the shared
                // static field before editing.
                MyShriramActivity.sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor e = MyShriramActivity.sharedPreferences.edit();
                e.putString("MobileNo", MyShriramActivity.mobileNumber);
                e.putString("UserName", MyShriramActivity.userName);
                // commit writes synchronously on this thread, and its boolean result is not
                // checked.
                e.commit();
                ((FragmentSignup) activity.getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame))
                        .showPasswordDialog();
            } else {
                // The error text is split as "code$message,detail", so "E$Invalid OTP,retry" shows
                // "Invalid OTP". Without a "$" the index 1 lookup throws and a general message is shown.
                String messageArray[] = result.getString(
                        "ErrorMessage")
                        .split("\\$");
                String message[] = messageArray[1]
                        .split("\\,");
                Toast.makeText(
                        activity,
                        message[0], Toast.LENGTH_LONG)
                        .show();
                ((FragmentSignup) activity.getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame))
                        .showOtpDialog(
                                "");
            }
        } catch (Exception e) {
            // The catch also covers the fragment casts: if content_frame holds anything other than
            // FragmentSignup, the ClassCastException ends up here.
            e.printStackTrace();
            Toast.makeText(activity, "Sign-up could not be completed. Please try again.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
