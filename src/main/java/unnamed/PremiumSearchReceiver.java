/*
 * Broadcast receiver for a customer search response. It parses the "CustomerSearch" object from
 * the "httpResponse" extra into lists of CustomerEntity and PolicyEntity. Both lists then go to
 * the premium-calendar fragment, if one is registered under the tag "PREMIUM_CALENDER". The shared
 * progress dialog is dismissed first, so it closes even when parsing fails. Any JSON error stops
 * processing and shows the exception message as a toast, and in that case the fragment receives
 * nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Entities.CustomerEntity;
import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.Fragment.Fragment_Premium_Calender;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PremiumSearchReceiver extends BroadcastReceiver {

    /**
     * Public fields that hold the last parsed response; both lists are recreated on each
     * broadcast, and the entity fields end up pointing to the last entries added.
     */
    public JSONObject searchResponse;
    public JSONArray customerInfo;
    public JSONArray policyInfo;
    public JSONObject customerSearch;

    public CustomerEntity customerEntity;
    public PolicyEntity policyEntity;

    public ArrayList<CustomerEntity> customers;
    public ArrayList<PolicyEntity> policies;

    public final NavigationActivity activity;

    public PremiumSearchReceiver(NavigationActivity navigationActivity) {
        activity = navigationActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if(NavigationActivity.progressDialog!=null) NavigationActivity.progressDialog.dismiss();

        String response = intent.getStringExtra("httpResponse");

        try {
            if(NavigationActivity.progressDialog!=null) NavigationActivity.progressDialog.dismiss();

            searchResponse = new JSONObject(response);
            customerSearch = searchResponse.getJSONObject("CustomerSearch");
            // CustomerInformation is parsed before PolicyInformation, so an error in the customer
            // data means the policy array is never read.
            customerInfo = customerSearch.getJSONArray("CustomerInformation");

            customers= new ArrayList<>();

            for(int i=0;i<customerInfo.length();i++){
                JSONObject data = customerInfo.getJSONObject(i);

                // A new entity is created on each pass; reusing one object would make every list
                // element the same object, holding the last values.
                customerEntity =new CustomerEntity();
                // Keys must match exactly, including spaces and the slash, for example "Father
                // Name/Husband Name". getString throws on a missing key, which abandons the whole
                // response.
                customerEntity.setAddress1(data.getString("Address1"));
                customerEntity.setAddress2(data.getString("Address2"));
                customerEntity.setArea(data.getString("Area"));
                customerEntity.setBranchName(data.getString("Branch Name"));
                customerEntity.setCity(data.getString("City"));
                customerEntity.setCustomerName(data.getString("Customer Name"));
                customerEntity.setDob(data.getString("Dob"));
                customerEntity.setFatherOrHusbandName(data.getString("Father Name/Husband Name"));
                customerEntity.setMobileNumber(data.getString("Mobile Number"));
                customerEntity.setMotherName(data.getString("Mother Name"));
                customerEntity.setPinCode(data.getString("Pin Code"));
                customerEntity.setState(data.getString("State"));

                customers.add(customerEntity);
            }
            policyInfo = customerSearch.getJSONArray("PolicyInformation");

            policies = new ArrayList<>();

            for(int j=0;j<policyInfo.length();j++){
                JSONObject obj = policyInfo.getJSONObject(j);

                policyEntity = new PolicyEntity();
                policyEntity.setAgentName(obj.getString("Agent Name"));
                policyEntity.setPlanName(obj.getString("Plan Name"));
                policyEntity.setPolicyNumber(obj.getString("Policy Number"));
                policyEntity.setPolicyStatus(obj.getString("Policy Status"));
                policyEntity.setPolicyTerm(obj.getString("Policy Term"));
                policyEntity.setPremium(obj.getString("Premium"));
                policyEntity.setSumAssured(obj.getString("Sum Assured"));

                policies.add(policyEntity);

            }

            // findFragmentByTag returns null when no fragment with this tag is added, and the
            // parsed lists are then dropped. A different fragment type under this tag would fail
            // the cast, and that failure is not caught by the JSONException handler.
            Fragment_Premium_Calender fragment = (Fragment_Premium_Calender)activity.getSupportFragmentManager().findFragmentByTag("PREMIUM_CALENDER");

            if(fragment!=null) fragment.setCustomersAndPolicies(customers,policies);

        } catch (JSONException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
