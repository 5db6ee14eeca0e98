/*
 * Handles the broadcast carrying an EMI payment-details response for NavigationActivity. After
 * dismissing the shared progress dialog, it parses the EmiPayment_showdetails_RestResult array
 * into one RequestDetails. If no entry carried an error message, it replaces the content frame
 * with a FragmentPaymentDetail built from those details under the tag "PAYMENTDETAIL". An empty
 * array, or any exception, shows the generic unexpected-error toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentPaymentDetail;
import com.valvivio.slic.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentDetailsReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONArray details;
    public JSONObject response;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        final String jsonstring = intent.getStringExtra("httpResponse");
        try {
            this.response = new JSONObject(jsonstring);
            // A single RequestDetails is filled by every entry, so when there are several entries
            // each overwrites the previous fields and the last one wins.
            final RequestDetails details = new RequestDetails();
            this.details = this.response.getJSONArray("EmiPayment_showdetails_RestResult");
            if (this.details.length() != 0) {
                boolean error = false;
                for (int i = 0; i < this.details.length(); ++i) {
                    final JSONObject d = this.details.getJSONObject(i);
                    // An entry with a non-empty ErrorMessage shows its own long toast and blocks
                    // navigation, but the loop goes on, so later entries are still parsed and may
                    // show further toasts.
                    if (d.has("ErrorMessage") && d.getString("ErrorMessage").length() > 0) {
                        Toast.makeText(this.activity, d.getString("ErrorMessage"), Toast.LENGTH_LONG).show();
                        error = true;
                    }
                    else {
                        details.setFullName(d.getString("fullname"));
                        details.setRegistrationNo(d.getString("RegistrationNo"));
                        details.setEmail(d.getString("PerEmail"));
                        details.setMobileNumber(d.getString("MobileNumber"));
                        details.setLoanNumber(d.getString("lnno"));
                        details.setAssetModel(d.getString("astmdl"));
                        details.setAssetDescription(d.getString("AstMfgrShrtDescr"));
                        details.setTransId(d.getString("TransId"));
                    }
                }
                // Example: two entries where the first has an ErrorMessage give one toast and no
                // navigation; the screen stays as it was.
                if (!error) {
                    final FragmentPaymentDetail emiPaymentDetail = FragmentPaymentDetail.newInstanceWithLoanDetails(details);
                    final FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_frame, emiPaymentDetail, "PAYMENTDETAIL");
                    ft.commit();
                }
            }
            else {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.unexpect_error), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {
            // Any other failure, including a missing key, is printed and shows the generic unexpected-error string.
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.unexpect_error), Toast.LENGTH_SHORT).show();
        }
    }

    public PaymentDetailsReceiver(final NavigationActivity activity) {
        this.activity = activity;
    }
}
