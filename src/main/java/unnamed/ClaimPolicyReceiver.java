/*
 * Receives an HTTP response broadcast for the claim status screen, parses its
 * EntrollPolicyDetailsResult array into CustomerPolicy objects and passes the list to the fragment
 * tagged CLAIMSTATUS. The shared progress dialog on NavigationActivity is dismissed on both the
 * success path and the JSON error path, and a parse error is shown to the user as a toast. Parsed
 * results are kept in public fields, so they stay readable after onReceive returns until the next
 * broadcast replaces them.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentCliamStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimPolicyReceiver extends BroadcastReceiver
{

    public final NavigationActivity activity;

    public ClaimPolicyReceiver(final NavigationActivity activity)
    {
        this.activity = activity;
    }

    public JSONObject response;
    public CustomerPolicy claimPolicy;
    public JSONArray policiesArray;
    public ArrayList<CustomerPolicy> claimPolicies;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String result = intent.getStringExtra("httpResponse");
        try
        {
            response = new JSONObject(result);
            // A fresh list is made for each broadcast, so policies from an earlier response are
            // not carried over.
            claimPolicies = new ArrayList<>();
            policiesArray = response.getJSONArray("EntrollPolicyDetailsResult");
            // Every key is read with getString, so one missing field in any entry throws and sends
            // the whole response to the catch block.
            for (int i = 0; i < policiesArray.length(); i++)
            {
                JSONObject policyInfo = policiesArray.getJSONObject(i);
                claimPolicy = new CustomerPolicy();
                claimPolicy.setCustomerId(policyInfo.getString("CustomerID"));
                claimPolicy.setCustomerName(policyInfo.getString("CustomerName"));
                claimPolicy.setDob(policyInfo.getString("Dob"));
                claimPolicy.setMobileNumber(policyInfo.getString("MobileNumber"));
                claimPolicy.setPkId(policyInfo.getString("Pk_Id"));
                claimPolicy.setPlanName(policyInfo.getString("PlanName"));
                claimPolicy.setPolicyNumber(policyInfo.getString("PolicyNumber"));
                claimPolicy.setPolicyStatus(policyInfo.getString("PolicyStatus"));
                claimPolicy.setPolicyTerm(policyInfo.getString("PolicyTerm"));
                claimPolicy.setPremium(policyInfo.getString("Premium"));
                claimPolicy.setSumAssured(policyInfo.getString("SumAssured"));
                claimPolicies.add(claimPolicy);
            }
            // Reached after parsing succeeds; on JSONException the catch dismisses the dialog.
            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();

            final FragmentCliamStatus f = (FragmentCliamStatus) activity.getSupportFragmentManager().findFragmentByTag("CLAIMSTATUS");
            // An empty array still reaches this call, so showPolicies gets an empty list.
            f.showPolicies(claimPolicies);

        }
        catch (JSONException e)
        {
            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
