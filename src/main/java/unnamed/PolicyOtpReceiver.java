/*
 * Handles the broadcast reply to an enrollment OTP request: it closes the activity's progress
 * dialog and, when GenerateEnrollOTPResult is Success in any case, asks the fragment in
 * content_frame to show its OTP dialog.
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

public class PolicyOtpReceiver extends BroadcastReceiver {
   public final NavigationActivity activity;
   public String message = "";
   public String result;

   public PolicyOtpReceiver(NavigationActivity activity) {
      this.activity = activity;
   }

   public void onReceive(Context context, Intent intent) {
      if (NavigationActivity.progressDialog != null) {
         NavigationActivity.progressDialog.dismiss();
      }

      String response = intent.getStringExtra("httpResponse");

      try {
         response = (new JSONObject(response)).getString("GenerateEnrollOTPResult");
         this.result = response;
         // The cast expects a Fragment_Policy_Enrollment in content_frame; another fragment, or
         // none, throws, and the catch below shows the generic message.
         if (this.result.equalsIgnoreCase("Success")) {
            ((Fragment_Policy_Enrollment)this.activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).showOtpDialog();
            return;
         } else {
            // Any other result text is shown as is, using the application context.
            Toast.makeText(this.activity.getApplicationContext(), this.result, Toast.LENGTH_SHORT).show();
         }
      } catch (Exception e) {
         e.printStackTrace();
         Toast.makeText(this.activity.getApplicationContext(), "Unable to generate OTP. Please try again.", Toast.LENGTH_SHORT).show();
      }

   }
}
