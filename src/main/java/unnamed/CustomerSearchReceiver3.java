/*
 * Receives an HTTP response broadcast for a customer search and parses its CustomerSearch object
 * into two lists: customers from CustomerInformation and policies from PolicyInformation. When
 * both lists have at least one entry, they go together to the fragment tagged POLICY_VIEWDETAIL;
 * otherwise the user sees a No Records Found toast. The progress dialog on NavigationActivity is
 * dismissed whether parsing succeeds or fails, and the parsed objects stay in public fields after
 * onReceive returns.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Entities.CustomerEntity;
import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSearchReceiver3 extends BroadcastReceiver
{

    public final NavigationActivity activity;

    public CustomerSearchReceiver3(final NavigationActivity activity)
    {
        this.activity = activity;
    }

    public JSONObject response;
    public JSONObject searchResult;
    public CustomerEntity customer;
    /**
     * Each of these holds the entry built last by its loop, while the matching list holds every
     * entry.
     */
    public PolicyEntity policy;

    public JSONArray customers;
    public JSONArray policies;
    public ArrayList<CustomerEntity> customerList;
    public ArrayList<PolicyEntity> policyList;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String result = intent.getStringExtra("httpResponse");
        try
        {
            response = new JSONObject(result);
            // CustomerSearch must be a JSON object; if the key is missing or holds another type,
            // JSONException is thrown before any list is built.
            searchResult = response.getJSONObject("CustomerSearch");

            customers = searchResult.getJSONArray("CustomerInformation");
            customerList = new ArrayList<>();

            // Keys here contain spaces and a slash, as in Father Name/Husband Name, and must match
            // the response exactly; any missing key aborts the whole parse.
            for (int i = 0; i < customers.length(); i++)
            {
                JSONObject customerInfo = customers.getJSONObject(i);
                customer = new CustomerEntity();

                customer.setAddress1(customerInfo.getString("Address1"));
                customer.setAddress2(customerInfo.getString("Address2"));
                customer.setArea(customerInfo.getString("Area"));
                customer.setBranchName(customerInfo.getString("Branch Name"));
                customer.setCity(customerInfo.getString("City"));
                customer.setCustomerName(customerInfo.getString("Customer Name"));
                customer.setDob(customerInfo.getString("Dob"));
                customer.setFatherOrHusbandName( customerInfo.getString("Father Name/Husband Name"));
                customer.setMobileNumber(customerInfo.getString("Mobile Number"));
                customer.setMotherName(customerInfo.getString("Mother Name"));
                customer.setPinCode(customerInfo.getString("Pin Code"));
                customer.setState(customerInfo.getString("State"));
                customerList.add(customer);
            }
            // Policies are parsed only after every customer entry has succeeded, so one bad
            // customer entry also loses all the policies.
            policies = searchResult.getJSONArray("PolicyInformation");
            policyList = new ArrayList<>();
            for (int i = 0; i < policies.length(); i++)
            {
                JSONObject policyInfo = policies.getJSONObject(i);
                policy = new PolicyEntity();

                policy.setAgentName(policyInfo.getString("Agent Name"));
                policy.setPlanName(policyInfo.getString("Plan Name"));
                policy.setPolicyNumber(policyInfo.getString("Policy Number"));
                policy.setPolicyStatus(policyInfo.getString("Policy Status"));
                policy.setPolicyTerm(policyInfo.getString("Policy Term"));
                policy.setPremium(policyInfo.getString("Premium"));
                policy.setSumAssured(policyInfo.getString("Sum Assured"));
                policyList.add(policy);
            }

            // Reached only when parsing succeeded; on JSONException the catch below dismisses it.
            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();

            // Both lists are required: a response with customers but no policies, or with policies
            // but no customers, is treated as having no records.
            if(customerList.size() > 0 && policyList.size() > 0){
                final FragmentPolicyViewDetails f = (FragmentPolicyViewDetails) activity.getSupportFragmentManager().findFragmentByTag("POLICY_VIEWDETAIL");
                f.showPolicyDetails(customerList, policyList);
            }
            else {
                // This toast uses the application context, while the catch block uses the
                // broadcast's context.
                Toast.makeText(activity.getApplicationContext(), "No Records Found...", Toast.LENGTH_SHORT).show();
            }

        }
        catch (JSONException e)
        {
            // Shows the parser's message to the user and dismisses the progress dialog.
            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
