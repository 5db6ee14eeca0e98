/*
 * Parses the EntrollPolicyDetailsResult array of the broadcast httpResponse into CustomerPolicy
 * objects, one per entry, and passes the list to the mini statement fragment. The parsed state
 * lives in fields that each broadcast replaces.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentMiniStatement;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers GETLOANS (EntrollPolicyDetails from the mini statement's search icon): parses the
 * customer's enrolled policies and offers them in the picker of the fragment tagged
 * "MINISTATEMENT".
 */
public class LoanPolicyReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    /**
     * These fields are rebuilt on every onReceive, and policy ends as the last entry parsed.
     */
    public JSONArray policies;
    public CustomerPolicy policy;
    public ArrayList<CustomerPolicy> policyList;
    public JSONObject response;

    public LoanPolicyReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String jsonstring = intent.getStringExtra("httpResponse");
        try {
            this.response = new JSONObject(jsonstring);
            // A new list for each broadcast means a second response replaces the earlier policies
            // rather than adding to them.
            this.policyList = new ArrayList<>();
            this.policies = this.response.getJSONArray("EntrollPolicyDetailsResult");
            for (int i = 0; i < this.policies.length(); i++) {
                JSONObject j = this.policies.getJSONObject(i);
                this.policy = new CustomerPolicy();
                // All six keys must be present in every entry; a missing one throws JSONException
                // and no picker is shown.
                this.policy.setCustomerId(j.getString("CustomerID"));
                this.policy.setCustomerName(j.getString("CustomerName"));
                this.policy.setPlanName(j.getString("PlanName"));
                this.policy.setPolicyNumber(j.getString("PolicyNumber"));
                this.policy.setPolicyStatus(j.getString("PolicyStatus"));
                this.policy.setPremium(j.getString("Premium"));
                this.policyList.add(this.policy);
            }
            // showLoanPicker dismisses the progress dialog itself.
            ((FragmentMiniStatement) this.activity.getSupportFragmentManager().findFragmentByTag("MINISTATEMENT")).showLoanPicker(this.policyList);
        } catch (JSONException e) {
            // The dialog is closed here because showLoanPicker, which closes it on success, is
            // never reached after a parse error.
            if (NavigationActivity.progressDialog != null) {
                NavigationActivity.progressDialog.dismiss();
            }
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
