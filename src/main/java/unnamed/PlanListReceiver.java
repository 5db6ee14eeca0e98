/*
 * Turns a broadcast HTTP response into a list of plan summaries and hands it to the apply-now
 * fragment. The shared progress dialog is dismissed first, then the PlanDetails array is parsed
 * into a new list. The parsed objects and the list also stay in the receiver's public fields.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentApplyNow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanListReceiver extends BroadcastReceiver {

    public JSONObject response;
    public ArrayList<PolicySummary> planItems;
    public JSONArray plans;
    public final FragmentApplyNow fragment;

    public PlanListReceiver(FragmentApplyNow fragmentApplyNow) {
        fragment = fragmentApplyNow;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ProgressDialog dialog = NavigationActivity.progressDialog;
        if (dialog != null)
            dialog.dismiss();
        String quoteResponse = intent.getStringExtra("httpResponse");
        try {
            // A malformed response or a missing key raises JSONException, which shows the parser's
            // message as a toast. In that case the fragment is not given a list.
            response = new JSONObject(quoteResponse);
            plans = response.getJSONArray("PlanDetails");
            PolicySummary summary;
            // A fresh list is built on each broadcast, so the fragment receives only the entries
            // from this response.
            planItems = new ArrayList<>();
            for (int i = 0; i < plans.length(); i++) {
                JSONObject oneObject = plans.getJSONObject(i);
                summary = new PolicySummary();
                summary.setLifeCoverStatus(oneObject.getString("LifeCoverStatus"));
                summary.setPlanIrdaNo(oneObject.getString("PlanIRDANo"));
                summary.setPlanId(oneObject.getString("PlanId"));
                summary.setPlanName(oneObject.getString("PlanName"));
                summary.setSystemDate(oneObject.getString("SystemDate"));
                planItems.add(summary);
            }
            fragment.setPlanList(planItems);
            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();
        } catch (JSONException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
