/*
 * Handles the broadcast reply to an OTP generation request and opens the fragment's OTP dialog
 * when GenerateEnrollOTPResult says Success.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.request.FragmentNewRequest;

import org.json.JSONObject;

public class GenerateOtpReceiver extends BroadcastReceiver {
   public final FragmentNewRequest request;
   public String message;
   public String result;

   public GenerateOtpReceiver(FragmentNewRequest request) {
      this.request = request;
      this.message = "";
   }

   public void onReceive(Context context, Intent intent) {
      // Dismissed before parsing so the progress dialog closes on success, on a server message and
      // on a parse failure alike.
      if (this.request.progressDialog != null) {
         this.request.progressDialog.dismiss();
      }

      String response = intent.getStringExtra("httpResponse");

      try {
         response = (new JSONObject(response)).getString("GenerateEnrollOTPResult");
         this.result = response;
         // Matching ignores case; any other result text is toasted as the message.
         if (this.result.equalsIgnoreCase("Success")) {
            this.request.showOtpDialog();
            return;
         } else {
            Toast.makeText(this.request.getActivity(), this.result, Toast.LENGTH_SHORT).show();
         }
      } catch (Exception e) {
         // A null extra, invalid JSON or a missing key ends here with a fixed message.
         e.printStackTrace();
         Toast.makeText(context, "Unable to generate OTP. Please try again.", Toast.LENGTH_SHORT).show();
      }

   }
}
