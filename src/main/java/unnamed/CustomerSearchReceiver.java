/*
 * Parses an HTTP response delivered by broadcast into customer and policy lists, then hands both
 * to the premium-payment fragment in the navigation activity. The JSON must hold a CustomerSearch
 * object with CustomerInformation and PolicyInformation arrays. Each field of every entry is read
 * with getString, so one missing key aborts the whole parse. The static progress dialog on
 * NavigationActivity is dismissed on both the success and the failure path. A parse failure ends
 * in a toast instead of the fragment call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Entities.CustomerEntity;
import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.Fragment.FragmentPremiumPayment;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSearchReceiver extends BroadcastReceiver {
    /**
     * These are parse intermediates, and every broadcast overwrites them, so they reflect the
     * latest response, possibly only partly parsed after a failure.
     */
    public JSONObject rootJson, customerSearchJson;
    public JSONArray customerInfoArray, policyInfoArray;
    public CustomerEntity customerEntity;
    public ArrayList<CustomerEntity> customers;
    public PolicyEntity policyEntity;
    public ArrayList<PolicyEntity> policies;
    public final NavigationActivity activity;

    public CustomerSearchReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The response text is expected under the "httpResponse" extra.
        String result = intent.getStringExtra("httpResponse");

        try {
            rootJson = new JSONObject(result);
            customerSearchJson = rootJson.getJSONObject("CustomerSearch");
            customerInfoArray = customerSearchJson
                    .getJSONArray("CustomerInformation");
            // A new list is built per broadcast, so lists handed to the fragment earlier are not
            // changed by later parses. An empty array gives an empty list rather than an error.
            customers = new ArrayList<>();
            for (int i = 0; i < customerInfoArray.length(); i++) {
                JSONObject customerInfoJson = customerInfoArray
                        .getJSONObject(i);
                customerEntity = new CustomerEntity();

                // Keys contain spaces and a slash and must match the response text exactly.
                customerEntity.setAddress1(customerInfoJson
                        .getString("Address1"));
                customerEntity.setAddress2(customerInfoJson
                        .getString("Address2"));
                customerEntity.setArea(customerInfoJson
                        .getString("Area"));
                customerEntity.setBranchName(customerInfoJson
                        .getString("Branch Name"));
                customerEntity.setCity(customerInfoJson
                        .getString("City"));
                customerEntity.setCustomerName(customerInfoJson
                        .getString("Customer Name"));
                customerEntity.setDob(customerInfoJson
                        .getString("Dob"));
                customerEntity.setFatherOrHusbandName(customerInfoJson
                        .getString("Father Name/Husband Name"));
                customerEntity.setMobileNumber(customerInfoJson
                        .getString("Mobile Number"));
                customerEntity.setMotherName(customerInfoJson
                        .getString("Mother Name"));
                customerEntity.setPinCode(customerInfoJson
                        .getString("Pin Code"));
                customerEntity.setState(customerInfoJson
                        .getString("State"));

                customers.add(customerEntity);
            }
            // Policies are read only after every customer entry parses, and a failure in either
            // loop skips the fragment call.
            policyInfoArray = customerSearchJson
                    .getJSONArray("PolicyInformation");
            policies = new ArrayList<>();
            for (int i = 0; i < policyInfoArray.length(); i++) {
                JSONObject policyInfoJson = policyInfoArray.getJSONObject(i);
                policyEntity = new PolicyEntity();
                policyEntity.setAgentName(policyInfoJson
                        .getString("Agent Name"));
                policyEntity.setPlanName(policyInfoJson
                        .getString("Plan Name"));
                policyEntity.setPolicyNumber(policyInfoJson
                        .getString("Policy Number"));
                policyEntity.setPolicyStatus(policyInfoJson
                        .getString("Policy Status"));
                policyEntity.setPolicyTerm(policyInfoJson
                        .getString("Policy Term"));
                policyEntity.setPremium(policyInfoJson
                        .getString("Premium"));
                policyEntity.setSumAssured(policyInfoJson
                        .getString("Sum Assured"));
                policies.add(policyEntity);
            }

            // The dialog is dismissed here after both arrays parse. On a JSONException the catch
            // below dismisses it and toasts the error message.
            if (NavigationActivity.progressDialog != null) {
                NavigationActivity.progressDialog.dismiss();
            }
            // The payment fragment must be attached in fragpayment_container when the broadcast
            // arrives, because the cast result is used without a check.
            FragmentPremiumPayment paymentFragment = (FragmentPremiumPayment) activity.getSupportFragmentManager().findFragmentById(R.id.fragpayment_container);
            paymentFragment.showLoanDialog(customers, policies);
        } catch (JSONException e) {
            if (NavigationActivity.progressDialog != null) {
                NavigationActivity.progressDialog.dismiss();
            }
            // The toast shows the JSONException's own message.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
