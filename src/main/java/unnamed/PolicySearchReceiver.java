/*
 * Handles the policy-search broadcast. It parses the "httpResponse" extra, reads one
 * CustomerInformation and one PolicyInformation object under "PolicySearch", and fills one
 * CustomerEntity and one PolicyEntity, each in a one-element list. On success it dismisses the
 * static progress dialog, copies address parts into static fields of MyShriramActivity, loads five
 * display values into the fragment, and opens FragmentPolicyViewDetails in the content frame on
 * the back stack. A JSONException instead dismisses the dialog and toasts its message; earlier
 * assignments stay in place and nothing opens.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Entities.CustomerEntity;
import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.Fragment.FragmentMyPolicy;
import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicySearchReceiver extends BroadcastReceiver {

    public final FragmentMyPolicy fragment;

    public JSONObject response;

    public JSONObject policySearch;

    public JSONObject customerInfo;

    public JSONObject policyInfo;

    public ArrayList<CustomerEntity> customers;
    
    public CustomerEntity customer;

    public ArrayList<PolicyEntity> policies;

    public PolicyEntity policy;

    public PolicySearchReceiver(final FragmentMyPolicy fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        final String httpResponse = intent.getStringExtra("httpResponse");

        try {

            this.response = new JSONObject(httpResponse);

            this.policySearch = this.response.getJSONObject("PolicySearch");

            this.customerInfo = this.policySearch.getJSONObject("CustomerInformation");

            this.customers = new ArrayList<>();

            this.customer = new CustomerEntity();
            
            // Keys must match exactly, including spaces and the slash in "Father Name/Husband
            // Name"; the first missing one throws and aborts every later step.
            this.customer.setAddress1(this.customerInfo.getString("Address1"));

            this.customer.setAddress2(this.customerInfo.getString("Address2"));

            this.customer.setArea(this.customerInfo.getString("Area"));

            this.customer.setBranchName(this.customerInfo.getString("Branch Name"));

            this.customer.setCity(this.customerInfo.getString("City"));

            this.customer.setCustomerName(this.customerInfo.getString("Customer Name"));

            this.customer.setDob(this.customerInfo.getString("Dob"));

            this.customer.setFatherOrHusbandName(this.customerInfo.getString("Father Name/Husband Name"));

            this.customer.setMobileNumber(this.customerInfo.getString("Mobile Number"));

            this.customer.setMotherName(this.customerInfo.getString("Mother Name"));

            this.customer.setPinCode(this.customerInfo.getString("Pin Code"));

            this.customer.setState(this.customerInfo.getString("State"));

            this.customers.add(this.customer);

            this.policyInfo = this.policySearch.getJSONObject("PolicyInformation");

            this.policies = new ArrayList<>();

            this.policy = new PolicyEntity();

            this.policy.setAgentName(this.policyInfo.getString("Agent Name"));

            this.policy.setPlanName(this.policyInfo.getString("Plan Name"));

            this.policy.setPolicyNumber(this.policyInfo.getString("Policy Number"));

            this.policy.setPolicyStatus(this.policyInfo.getString("Policy Status"));

            this.policy.setPolicyTerm(this.policyInfo.getString("Policy Term"));

            this.policy.setPremium(this.policyInfo.getString("Premium"));

            this.policy.setSumAssured(this.policyInfo.getString("Sum Assured"));

            this.policies.add(this.policy);

            // Reached only after both objects have parsed fully, so the dialog is dismissed on
            // exactly one path: here or in the catch.
            if (FragmentMyPolicy.progressDialog != null)

                FragmentMyPolicy.progressDialog.dismiss();

            // Joins seven parts with commas in this order: address1, address2, landmark, area,
            // city, pin code, and a country fixed to "India" rather than read from the response.
            MyShriramActivity.fullAddress = this.customer.getAddress1() + "," + this.customer.getAddress2() + "," +
                    this.customer.getLandmark() + "," +  this.customer.getArea() + "," + this.customer.getCity() + "," +
                    this.customer.getPinCode() + "," + "India";

            MyShriramActivity.address1 =  this.customer.getAddress1();

            MyShriramActivity.address2 = this.customer.getAddress2();

            MyShriramActivity.landmark = this.customer.getLandmark();

            MyShriramActivity.area =  this.customer.getArea();

            MyShriramActivity.city =  this.customer.getCity();

            MyShriramActivity.pinCode =  this.customer.getPinCode();
            
            MyShriramActivity.country =  "India";

            // These fragment fields receive values that differ from their names. remarksText gets
            // the mobile number, customerText the policy status, searchText the plan name,
            // mobileText the premium and statusText the customer name. newInstance takes them in
            // its own order, so reordering either side changes what the detail screen shows.
            this.fragment.remarksText = this.customer.getMobileNumber();

            this.fragment.customerText = this.policy.getPolicyStatus();

            this.fragment.searchText = this.policy.getPlanName();

            this.fragment.mobileText = this.policy.getPremium();

            this.fragment.statusText = this.customer.getCustomerName();

            NavigationActivity.selectedMenuIndex = 1;

            final FragmentTransaction transaction;

            new FragmentPolicyViewDetails();

            // The fragment's detailsUrl is passed unchanged alongside the five values set just
            // above.
            final FragmentPolicyViewDetails details = FragmentPolicyViewDetails.newInstance(this.fragment.detailsUrl,
                    this.fragment.searchText, this.fragment.mobileText, this.fragment.customerText,
                    this.fragment.statusText, this.fragment.remarksText);

            // getActivity() requires the fragment to still be attached when the broadcast arrives.
            transaction = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.content_frame, details, "POLICY_VIEWDETAIL");

            transaction.addToBackStack("POLICY_VIEWDETAIL");

            // commit schedules the transaction rather than running it at once, and throws
            // IllegalStateException if the activity has already saved its state.
            transaction.commit();

        } catch (JSONException e) {

            if (FragmentMyPolicy.progressDialog != null)

                FragmentMyPolicy.progressDialog.dismiss();

            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

        }

    }
}
