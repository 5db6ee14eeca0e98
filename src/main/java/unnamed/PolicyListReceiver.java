package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentMyPolicy;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of {@link BroadcastReceiver} to be called when Policy Status list response is received.
 */
public class PolicyListReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;

    public JSONObject responseJson;

    public JSONArray policyArray;

    public CustomerPolicy policy;

    public ArrayList<CustomerPolicy> policyList;

    public PolicyListReceiver(final NavigationActivity activity) {

        this.activity = activity;

    }

    /**
     * Builds one CustomerPolicy per array element and hands the whole list to the MYPOLICYLIST
     * fragment. Every listed key must be present in every element: a missing one throws, drops the
     * whole list, dismisses the progress dialog and shows a toast.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {

        final String httpResponse = intent.getStringExtra("httpResponse");

        try {

            this.responseJson = new JSONObject(httpResponse);

            // A fresh list per broadcast, so entries from an earlier response are not carried
            // over.
            this.policyList = new ArrayList<>();

            this.policyArray = this.responseJson.getJSONArray("EntrollPolicyDetailsResult");

            for (int i = 0; i < this.policyArray.length(); i++) {

                final JSONObject response = this.policyArray.getJSONObject(i);

                // A new object per element; reusing one instance would leave the list holding the
                // same entry repeated.
                this.policy = new CustomerPolicy();

                this.policy.setCustomerId(response.getString("CustomerID"));

                this.policy.setCustomerName(response.getString("CustomerName"));

                this.policy.setDob(response.getString("Dob"));

                this.policy.setMobileNumber(response.getString("MobileNumber"));

                this.policy.setPkId(response.getString("Pk_Id"));

                this.policy.setPlanName(response.getString("PlanName"));

                this.policy.setPolicyNumber(response.getString("PolicyNumber"));

                this.policy.setPolicyStatus(response.getString("PolicyStatus"));

                this.policy.setPolicyTerm(response.getString("PolicyTerm"));

                this.policy.setPremium(response.getString("Premium"));

                this.policy.setSumAssured(response.getString("SumAssured"));

                this.policy.setAddress1(response.getString("Address1"));

                this.policy.setLandMark1(response.getString("LandMark1"));

                this.policy.setArea(response.getString("Area"));

                this.policy.setCity(response.getString("City"));

                this.policy.setState(response.getString("State"));

                this.policy.setPincode(response.getString("Pincode"));

                this.policy.setCountry(response.getString("Country"));

                this.policyList.add(this.policy);

            }

            // The progress dialog is static and may be absent, hence the null check; it is
            // dismissed here once every element parsed, and in the catch when parsing fails.
            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();

            ((FragmentMyPolicy) this.activity.getSupportFragmentManager().findFragmentByTag("MYPOLICYLIST")).showPolicies(this.policyList);

        } catch (final JSONException e) {

            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();

            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

        }

    }

}
