/*
 * Receives the payment reply. It dismisses NavigationActivity's shared progress dialog if one
 * exists, logs the raw httpResponse extra, and keeps the parsed object in json and the
 * PaymentReceive_LI_RestResult string in updateResult.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONObject;

public class PaymentResponseReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONObject json;
    public String updateResult;

    public PaymentResponseReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null)
            NavigationActivity.progressDialog.dismiss();
        String resultvalue = intent.getStringExtra("httpResponse");
        Log.i("NavigationActivity", "Payment response :  " + resultvalue);
        // Parse failures are logged; updateResult is then cleared.
        try {
            json = new JSONObject(resultvalue);
            // A reply that parses but lacks this key also goes to the catch, so json can hold the
            // new object while updateResult is null.
            updateResult = json.getString("PaymentReceive_LI_RestResult");

        } catch (Exception e) {
            updateResult = null;
            Log.e("NavigationActivity", "Payment response could not be parsed", e);
        }

    }
}
