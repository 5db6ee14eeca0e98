/*
 * Converts a plan-details response broadcast into PolicySummary objects for the premium calculator
 * fragment. The "httpResponse" extra must hold a PlanDetails array. Each entry's five string
 * fields are copied into a PolicySummary, and the finished list goes to setPlans in one call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentPremiumCalculator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanDetailsReceiver extends BroadcastReceiver {
    public final FragmentPremiumCalculator calculator;
    public JSONObject jobj;
    public JSONArray jarray;
    public ArrayList<PolicySummary> arrayList;

    public PlanDetailsReceiver(FragmentPremiumCalculator fragmentPremiumCalculator) {
        this.calculator = fragmentPremiumCalculator;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The shared dialog is dismissed before parsing, so it closes even when the response fails
        // to parse.
        if (NavigationActivity.progressDialog != null)
            NavigationActivity.progressDialog.dismiss();
        String response = intent.getStringExtra("httpResponse");
        try {
            jobj = new JSONObject(response);
            jarray = jobj.getJSONArray("PlanDetails");
            arrayList = new ArrayList<>();
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject object = jarray.getJSONObject(i);
                PolicySummary policySummary = new PolicySummary();
                // A missing key throws and skips setPlans entirely. The calculator keeps its
                // previous plans, and only the error toast appears.
                policySummary.setLifeCoverStatus(object.getString("LifeCoverStatus"));
                policySummary.setPlanIrdaNo(object.getString("PlanIRDANo"));
                policySummary.setPlanId(object.getString("PlanId"));
                policySummary.setPlanName(object.getString("PlanName"));
                policySummary.setSystemDate(object.getString("SystemDate"));
                arrayList.add(policySummary);
            }
            // An empty PlanDetails array still reaches setPlans, as an empty list.
            calculator.setPlans(arrayList);
            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();
        } catch (JSONException jsonException) {
            Toast.makeText(context, jsonException.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
