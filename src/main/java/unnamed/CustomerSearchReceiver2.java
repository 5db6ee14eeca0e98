/*
 * Turns a customer-search response broadcast into customer and policy lists for the quick-pay
 * screen. The "httpResponse" extra is read as CustomerSearchResult. A RetValue other than the text
 * "null" is toasted and ends handling. Otherwise every CustomerInformation row becomes a
 * CustomerEntity and every PolicyInformation row a PolicyEntity, and both lists go to the
 * FragmentQuickpay in content_frame. The activity's static progress dialog is dismissed on the
 * message, success and JSON-error paths, and the public fields keep whatever the latest broadcast
 * parsed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Entities.CustomerEntity;
import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.Fragment.FragmentQuickpay;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSearchReceiver2 extends BroadcastReceiver {
    public final NavigationActivity activity;
    /**
     * customer and policyEntity hold only the last entity built. The two lists are replaced with
     * new ones each time their loop starts.
     */
    public CustomerEntity customer;
    public PolicyEntity policyEntity;
    public ArrayList<CustomerEntity> arrayListCustomer;
    public ArrayList<PolicyEntity> arrayListPolicy;

    public CustomerSearchReceiver2(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }
    public JSONObject responseJson, custSearchResult;
    public JSONArray customerArray, policyArray;
    @Override
    public void onReceive(Context context, Intent intent) {
        String response = intent.getStringExtra("httpResponse");
        try {
            responseJson = new JSONObject(response);
            custSearchResult = responseJson.getJSONObject("CustomerSearchResult");
            String RetValue = custSearchResult.getString("RetValue");
            // org.json's getString gives the text "null" for a JSON null, so this literal means no
            // message is present and parsing goes on. A missing RetValue key throws and lands in
            // the catch.
            if(!RetValue.equals("null")){
                Toast.makeText(activity, RetValue,
                        Toast.LENGTH_LONG).show();
                if(NavigationActivity.progressDialog != null)
                    NavigationActivity.progressDialog.dismiss();
            }
           else {
                customerArray = custSearchResult.getJSONArray("CustomerInformation");
                arrayListCustomer = new ArrayList<>();
                for (int i = 0; i < customerArray.length(); i++) {
                    JSONObject object = customerArray.getJSONObject(i);
                    customer = new CustomerEntity();
                    // getString throws when any listed key is absent, so one incomplete row sends
                    // control to the catch and no list reaches the fragment. The FatherName value
                    // is stored as the father-or-husband name.
                    customer.setAddress1(object.getString("Address1"));
                    customer.setAddress2(object.getString("Address2"));
                    customer.setArea(object.getString("Area"));
                    customer.setBranchName(object.getString("BranchName"));
                    customer.setCity(object.getString("City"));
                    customer.setCustomerName(object.getString("CustomerName"));
                    customer.setDob(object.getString("Dob"));
                    customer.setFatherOrHusbandName(object.getString("FatherName"));
                    customer.setMobileNumber(object.getString("MobileNumber"));
                    customer.setMotherName(object.getString("MotherName"));
                    customer.setPinCode(object.getString("PinCode"));
                    customer.setState(object.getString("State"));
                    arrayListCustomer.add(customer);
                }
                // Policies are parsed only after every customer row has parsed. A failure here
                // leaves arrayListCustomer filled but never handed on.
                policyArray = custSearchResult.getJSONArray("PolicyInformation");
                arrayListPolicy = new ArrayList<>();
                for (int i = 0; i < policyArray.length(); i++) {
                    JSONObject object = policyArray.getJSONObject(i);
                    policyEntity = new PolicyEntity();
                    policyEntity.setAgentName(object.getString("AgentName"));
                    policyEntity.setPlanName(object.getString("PlanName"));
                    policyEntity.setPolicyNumber(object.getString("PolicyNumber"));
                    policyEntity.setPolicyStatus(object.getString("PolicyStatus"));
                    policyEntity.setPolicyTerm(object.getString("PolicyTerm"));
                    policyEntity.setPremium(object.getString("Premium"));
                    policyEntity.setSumAssured(object.getString("SumAssured"));
                    arrayListPolicy.add(policyEntity);
                }

                // The dialog is dismissed here once both arrays have parsed. On a JSON error the
                // catch below dismisses it.
                if (NavigationActivity.progressDialog != null)
                    NavigationActivity.progressDialog.dismiss();
                // The fragment in content_frame must be a FragmentQuickpay when this broadcast
                // arrives, because the cast result is used directly and only JSONException is
                // caught.
                FragmentQuickpay quickpayFragment = (FragmentQuickpay) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                // Both lists are fresh objects from this call, and later broadcasts assign new
                // lists to the fields instead of changing these.
                quickpayFragment.onPolicyEntitiesFound(arrayListCustomer, arrayListPolicy);
            }
        } catch (JSONException e1) {
            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();
            Toast.makeText(context, e1.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
