/*
 * Handles the broadcast carrying the enrolled-policy response for the premium calendar. It parses
 * the EntrollPolicyDetailsResult array into CustomerPolicy objects, one per entry with eleven
 * string fields each. It then dismisses the shared progress dialog and passes the list to
 * showPolicySelection on the Fragment_Premium_Calender found under the tag "PREMIUM_CALENDER". A
 * JSON failure dismisses the dialog and shows the parser's message as a toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.Fragment_Premium_Calender;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PremiumCalendarReceiver2 extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONArray policies;
    public CustomerPolicy policy;
    public ArrayList<CustomerPolicy> policyList;
    public JSONObject response;

    @Override
    public void onReceive(Context context, Intent intent) {
        String jsonstring = intent.getStringExtra("httpResponse");
        try {
            this.response = new JSONObject(jsonstring);
            // A new list is built for each broadcast, so entries from an earlier response never
            // carry over.
            this.policyList = new ArrayList<>();
            // A missing result key throws here and skips straight to the catch block, before any
            // policy is built.
            this.policies = this.response.getJSONArray("EntrollPolicyDetailsResult");
            // Each getString key is required; a single missing field in any entry aborts the
            // parse, and the fragment gets no list.
            for (int i = 0; i < this.policies.length(); i++) {
                JSONObject j = this.policies.getJSONObject(i);
                this.policy = new CustomerPolicy();
                this.policy.setCustomerId(j.getString("CustomerID"));
                this.policy.setCustomerName(j.getString("CustomerName"));
                this.policy.setDob(j.getString("Dob"));
                this.policy.setMobileNumber(j.getString("MobileNumber"));
                this.policy.setPkId(j.getString("Pk_Id"));
                this.policy.setPlanName(j.getString("PlanName"));
                this.policy.setPolicyNumber(j.getString("PolicyNumber"));
                this.policy.setPolicyStatus(j.getString("PolicyStatus"));
                this.policy.setPolicyTerm(j.getString("PolicyTerm"));
                this.policy.setPremium(j.getString("Premium"));
                this.policy.setSumAssured(j.getString("SumAssured"));
                this.policyList.add(this.policy);
            }
            // The dialog is dismissed after a successful parse. After a JSONException it is
            // dismissed in the catch block.
            if (NavigationActivity.progressDialog != null) {
                NavigationActivity.progressDialog.dismiss();
            }
            ((Fragment_Premium_Calender) this.activity.getSupportFragmentManager().findFragmentByTag("PREMIUM_CALENDER")).showPolicySelection(this.policyList);
        } catch (JSONException e) {
            if (NavigationActivity.progressDialog != null) {
                NavigationActivity.progressDialog.dismiss();
            }
            // Only JSONException is caught; the toast text is the parser's message.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public PremiumCalendarReceiver2(NavigationActivity activity) {
        this.activity = activity;
    }
}
