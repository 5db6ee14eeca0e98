/*
 * Receives a broadcast carrying an HTTP response body. It turns the JSON array under
 * "EntrollPolicyDetailsResult" into CustomerPolicy objects and hands the list to the policy
 * fragment's showPolicies. Every element must carry all eighteen keys that are read. A missing key
 * or malformed JSON throws JSONException, which skips showPolicies and shows the exception message
 * as a toast instead.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentMyPolicy;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyReceiver extends BroadcastReceiver {

    public final FragmentMyPolicy policyFragment;
    /**
     * These fields are replaced on every broadcast, so they reflect only the most recent response.
     */
    public JSONArray policyDetailsArray;
    public ArrayList<CustomerPolicy> policies;
    public JSONObject policyJson;
    public CustomerPolicy currentPolicy;

    public PolicyReceiver(FragmentMyPolicy policyFragment) {
        this.policyFragment = policyFragment;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String value = intent.getStringExtra("httpResponse");

        try {
            policyJson = new JSONObject(value);

            // A fresh list is built for each broadcast, so a response with an empty array shows an
            // empty list rather than older entries.
            policies = new ArrayList<CustomerPolicy>();
            policyDetailsArray = policyJson.getJSONArray("EntrollPolicyDetailsResult");

            // One bad element aborts the whole loop, so a partly filled list never reaches the
            // fragment.
            for (int i = 0; i < policyDetailsArray.length(); i++) {
                JSONObject policyObject = policyDetailsArray.getJSONObject(i);
                currentPolicy = new CustomerPolicy();
                currentPolicy.setCustomerId(policyObject.getString("CustomerID"));
                currentPolicy.setCustomerName(policyObject.getString("CustomerName"));
                currentPolicy.setDob(policyObject.getString("Dob"));
                currentPolicy.setMobileNumber(policyObject.getString("MobileNumber"));
                currentPolicy.setPkId(policyObject.getString("Pk_Id"));
                currentPolicy.setPlanName(policyObject.getString("PlanName"));
                currentPolicy.setPolicyNumber(policyObject.getString("PolicyNumber"));
                currentPolicy.setPolicyStatus(policyObject.getString("PolicyStatus"));
                currentPolicy.setPolicyTerm(policyObject.getString("PolicyTerm"));
                currentPolicy.setPremium(policyObject.getString("Premium"));
                currentPolicy.setSumAssured(policyObject.getString("SumAssured"));
                currentPolicy.setAddress1(policyObject.getString("Address1"));
                currentPolicy.setLandMark1(policyObject.getString("LandMark1"));
                currentPolicy.setArea(policyObject.getString("Area"));
                currentPolicy.setCity(policyObject.getString("City"));
                currentPolicy.setState(policyObject.getString("State"));
                currentPolicy.setPincode(policyObject.getString("Pincode"));
                currentPolicy.setCountry(policyObject.getString("Country"));

                // Each element gets its own new CustomerPolicy, so list entries share no state.
                policies.add(currentPolicy);
            }

            // The progress dialog is dismissed once parsing ends, whether or not it succeeds.
            if (FragmentMyPolicy.progressDialog != null)
                FragmentMyPolicy.progressDialog.dismiss();
            policyFragment.showPolicies(policies);

        } catch (JSONException ex) {
            if (FragmentMyPolicy.progressDialog != null)
                FragmentMyPolicy.progressDialog.dismiss();
            // The toast shows the parser's own message for whichever key or value failed.
            String exceptionMsg = ex.getMessage();
            Toast.makeText(context, exceptionMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
