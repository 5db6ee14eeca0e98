/*
 * Broadcast receiver that turns an HTTP response carried in the intent into payment history items
 * for the navigation activity. It dismisses the shared progress dialog, parses the JSON array of
 * receipts and appends one item per receipt to the activity's list. It then either shows a toast
 * for an empty result or asks the activity to display the list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Entities.PaymentHistoryItem;
import com.valvivio.slic.Fragment.FragmentPaymentHistory;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentHistoryReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;
    public int recordCount = 1;
    public JSONObject responseJson;
    public JSONArray paymentReceipts;

    public PaymentHistoryReceiver(NavigationActivity navigationActivity) {
        activity = navigationActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The dialog is static and may not exist yet.
        if (NavigationActivity.progressDialog != null)
            NavigationActivity.progressDialog.dismiss();
        String resposne = intent.getStringExtra("httpResponse");
        // One past the current list size: with 3 items already held, recordCount becomes 4.
        recordCount = activity.paymentHistory.size() + 1;

        PaymentHistoryItem payHistoryItem = new PaymentHistoryItem();

        try {
            responseJson = new JSONObject(resposne);
            paymentReceipts = responseJson.getJSONArray("GetpaymentreceiptResult");

            // Items are appended rather than replacing earlier ones, so the activity's list keeps
            // entries from previous broadcasts.
            for (int i = 0; i < paymentReceipts.length(); i++) {
                JSONObject obj = paymentReceipts.getJSONObject(i);

                payHistoryItem = new PaymentHistoryItem();
                payHistoryItem.setPolicyAmount(obj.getString("PolicyAmount"));
                payHistoryItem.setCreatedDate(obj.getString("crtdDt"));
                payHistoryItem.setUniqueReferenceNo(obj.getString("UniqueReferenceNo"));
                payHistoryItem.setPaymentStatus(obj.getString("Paymentstatus"));
                payHistoryItem.setPolicyHolderName(obj.getString("PolicyHolderName"));
                payHistoryItem.setMobileNo(obj.getString("MobileNo"));
                payHistoryItem.setEmailId(obj.getString("EmailId"));
                payHistoryItem.setPolicyNo(obj.getString("PolicyNo"));

                activity.paymentHistory.add(payHistoryItem);
            }


            // Only the last parsed item is checked; when its status is the placeholder text, that
            // item is still left in the list.
            if (payHistoryItem.getPaymentStatus().toString().equals("No Records Found"))
                Toast.makeText(activity.getApplicationContext(), "No Records Found For this User", Toast.LENGTH_SHORT).show();
            else {
                activity.showPaymentHistory(activity.paymentHistory);
                FragmentPaymentHistory.newInstance(activity.paymentHistory, activity);

            }
        } catch (Exception e) {
            // Malformed JSON or a missing key lands here; items parsed before the failure stay in
            // the list and nothing is shown.
            e.printStackTrace();
        }


    }
}
