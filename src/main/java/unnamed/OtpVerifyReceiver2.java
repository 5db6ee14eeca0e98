/*
 * Handles the OTP-verification HTTP response broadcast for the new-request fragment. It dismisses
 * any progress dialog and reads VerifyEnrollOTPResult from the JSON body. On "Success" in any
 * letter case it submits the request; otherwise it shows the returned message and reopens the OTP
 * dialog.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.request.FragmentNewRequest;

import org.json.JSONObject;

public class OtpVerifyReceiver2 extends BroadcastReceiver {
    public final FragmentNewRequest fragment;
    public String result;
    public String status = "";

    public OtpVerifyReceiver2(FragmentNewRequest fragmentNewRequest) {
        this.fragment = fragmentNewRequest;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.fragment.progressDialog != null) {
            this.fragment.progressDialog.dismiss();
        }
        String httpResponse = intent.getStringExtra("httpResponse");
        // Any failure here, such as a missing extra, invalid JSON or a missing key, lands in the
        // catch, which shows a generic message and reopens the OTP dialog so the user can try
        // again.
        try {
            this.result = new JSONObject(httpResponse).getString("VerifyEnrollOTPResult");
            if (this.result.equalsIgnoreCase("Success")) {
                this.fragment.submitRequest();
                return;
            }
            Toast.makeText(this.fragment.getActivity(), this.result, Toast.LENGTH_LONG).show();
            this.fragment.showOtpDialog();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.fragment.getActivity(), "Verification failed. Please try again.", Toast.LENGTH_LONG).show();
            this.fragment.showOtpDialog();
        }
    }
}
