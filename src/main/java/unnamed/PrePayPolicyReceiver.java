/*
 * Parses the customer's policy list and hands it to the FragmentPremiumPayment held in
 * fragpayment_container. Unlike the other receivers, it dismisses the progress dialog itself only
 * on the error path. policyList is replaced on every reply.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentPremiumPayment;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in customer's policies for the premium payment screen (action get_Policy_Pre_pay,
 * reply EntrollPolicyDetailsResult): handed to the payment search as the policy picker.
 */
public class PrePayPolicyReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public ArrayList<CustomerPolicy> policyList;

    public PrePayPolicyReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String response = intent.getStringExtra("httpResponse");
        try {
            // If the reply is not JSON or lacks EntrollPolicyDetailsResult, this throws and
            // control goes straight to the catch.
            JSONArray policies = new JSONObject(response).getJSONArray("EntrollPolicyDetailsResult");
            policyList = new ArrayList<>();
            // An empty array still reaches the fragment as an empty list. Every row must contain
            // all seven keys; if one is missing, the whole list is dropped and the error is shown
            // instead.
            for (int i = 0; i < policies.length(); i++) {
                JSONObject j = policies.getJSONObject(i);
                CustomerPolicy policy = new CustomerPolicy();
                policy.setCustomerId(j.getString("CustomerID"));
                policy.setCustomerName(j.getString("CustomerName"));
                policy.setPkId(j.getString("Pk_Id"));
                policy.setPlanName(j.getString("PlanName"));
                policy.setPolicyNumber(j.getString("PolicyNumber"));
                policy.setPolicyStatus(j.getString("PolicyStatus"));
                policy.setPremium(j.getString("Premium"));
                policyList.add(policy);
            }
            // showCustomerLoans dismisses the progress dialog itself.
            FragmentPremiumPayment payment = (FragmentPremiumPayment) activity.getSupportFragmentManager().findFragmentById(R.id.fragpayment_container);
            payment.showCustomerLoans(policyList);
        } catch (JSONException e) {
            // Needed because the dismissal inside showCustomerLoans is never reached once an
            // exception is thrown.
            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
