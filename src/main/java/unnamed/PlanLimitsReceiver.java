/*
 * Turns the plan-limits reply into MainActivity's static fields and lists; the receiver keeps only
 * planDetails itself. Sections are parsed in order, so a JSONException partway through leaves the
 * earlier statics updated and the later ones as they were. Unlike the payment and premium
 * receivers, it never dismisses a progress dialog.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The premium calculator's plan limits and riders (GetPlanLimitsAndRiders, action
 * com.valvivio.myshriram.PlanDetails): fills MainActivity's statics that the step fragments read
 * (age limits, minimum cover, premium-term flag, term rows and type, premium modes, riders) and
 * shows the minimum cover on the life-cover step.
 */
public class PlanLimitsReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public JSONObject planDetails;

    public PlanLimitsReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String response = intent.getStringExtra("httpResponse");
        try {
            planDetails = new JSONObject(response).getJSONArray("PlanLimitsAndRiders").getJSONObject(0);

            JSONArray limits = planDetails.getJSONArray("PlanLimits");
            // If PlanLimits has several rows, each row overwrites the same statics, so the last
            // row wins. If there are none, the previous values stay.
            for (int i = 0; i < limits.length(); i++) {
                JSONObject limit = limits.getJSONObject(i);
                MainActivity.planCategory = limit.getString("EnablePremTerm");
                MainActivity.minAge = limit.getInt("LAMinAge");
                MainActivity.maxAge = limit.getInt("LAMaxAge");
                // The cast drops any fraction of MinSA; for example, 50000.75 becomes 50000.
                MainActivity.coverLimit = (int) limit.getDouble("MinSA");
            }

            // plans is cleared in place, while planOptions and pinCodes below get new lists. Any
            // code holding a reference to plans sees it emptied and refilled, but a reference to
            // an old planOptions or pinCodes list keeps the old contents.
            MainActivity.plans.clear();
            JSONArray riders = planDetails.getJSONArray("PlanRiders");
            for (int i = 0; i < riders.length(); i++) {
                RiderItem rider = new RiderItem();
                rider.id = riders.getJSONObject(i).getInt("RiderId");
                rider.name = riders.getJSONObject(i).getString("RiderName");
                MainActivity.plans.add(rider);
            }

            // "F": one row per fixed policy term; "R": the terms are comma lists
            String termType = planDetails.getString("PolicySATermType");
            // For example, "F" is stored as "Fixed" and "R" as "Range". Any other code, such as
            // "X", is stored unchanged.
            MainActivity.lastPincode = termType.equals("F") ? "Fixed" : termType.equals("R") ? "Range" : termType;
            MainActivity.planOptions = new java.util.ArrayList<PlanItem>();
            JSONArray terms = planDetails.getJSONArray("Term");
            for (int i = 0; i < terms.length(); i++) {
                PlanItem term = new PlanItem();
                term.policyTerm = terms.getJSONObject(i).getString("PolicyTerm");
                term.premiumTerm = terms.getJSONObject(i).getString("PremiumTerm");
                MainActivity.planOptions.add(term);
            }

            MainActivity.pinCodes = new java.util.ArrayList<String>();
            JSONArray modes = planDetails.getJSONArray("PremiumFrequency");
            for (int i = 0; i < modes.length(); i++) {
                MainActivity.pinCodes.add(modes.getJSONObject(i).getString("PayMode"));
            }

            // The minimum cover is pushed to the life-cover step only when that fragment exists
            // and has a view. Otherwise the value waits in coverLimit.
            if (activity.lifeCoverFragment != null && activity.lifeCoverFragment.getView() != null) {
                activity.lifeCoverFragment.displaySumAssured(String.valueOf(MainActivity.coverLimit));
            }
        } catch (JSONException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
