package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONObject;

/**
 * The reply to the payment request (action GETPKID, LIPayment_Payonline_RestResult = the
 * payment's Pk_Id): keeps the id for the confirmation and opens the chosen gateway.
 */
public class PaymentIdReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public String pkId;

    public PaymentIdReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null)
            NavigationActivity.progressDialog.dismiss();
        String response = intent.getStringExtra("httpResponse");
        try {
            pkId = new JSONObject(response).getString("LIPayment_Payonline_RestResult");
            // A usable id is a number; anything else is the server's message.
            if (!pkId.matches("\\d+")) {
                Toast.makeText(context, pkId.contains("$") ? pkId.split("\\$")[1] : pkId, Toast.LENGTH_SHORT).show();
                return;
            }
            activity.openPaymentGateway(pkId);
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
