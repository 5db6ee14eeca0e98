/*
 * Handles the broadcast that carries the mobile-number-change OTP response. It closes the
 * activity's progress dialog, parses the MobileNoChangeOTPResult object, and either shows the
 * server's error text or asks the mobile change fragment to submit the change.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentsenMobile;
import com.valvivio.slic.R;

import org.json.JSONObject;

public class MobileNoChangeReceiver extends BroadcastReceiver{

    public JSONObject mobileObj;
    public JSONObject response;
    public final NavigationActivity activity;

    public MobileNoChangeReceiver(NavigationActivity NavigationActivity)
    {
        super();
        activity = NavigationActivity;
    }

    public void onReceive(Context context, Intent intent)
    {
        if(NavigationActivity.progressDialog != null)
            NavigationActivity.progressDialog.dismiss();
        String message = intent.getStringExtra("httpResponse");
        try {
            response = new JSONObject(message);
            mobileObj = response.getJSONObject("MobileNoChangeOTPResult");
            if(mobileObj.has("ErrorMessage")) {
                // Takes the text after the first "$" and before the first ",". For example
                // "E$Invalid number,42" shows "Invalid number". Without a "$", the index lookup
                // throws and the catch below swallows it.
                String result1 = mobileObj.getString("ErrorMessage").split("\\$")[1];
                String result[] = result1.split("\\,");
                Toast.makeText(activity, result[0], Toast.LENGTH_LONG).show();
            }
            else
            {
                // The cast assumes content_frame holds the mobile change fragment. Any other
                // fragment makes the cast throw, and the exception is handled below.
                FragmentsenMobile FragmentsenmobileNumberChange = (FragmentsenMobile)activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                FragmentsenmobileNumberChange.submitMobileChange();
            }
        } catch (Exception e) {
            // Any parse or cast failure is only printed. The progress dialog was already dismissed
            // at the start.
            e.printStackTrace();
        }

    }
}
