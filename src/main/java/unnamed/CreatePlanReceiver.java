/*
 * Broadcast receiver that turns a plan-limits reply into the create-plan form. It parses the
 * httpResponse extra and takes the first PlanLimitsAndRiders entry. From that entry it builds one
 * PlanItem per PlanLimits object and one RiderItem per PlanRiders object. It then adds a checkbox
 * per rider and fills in the minimum sum assured. Each step stores its result on the fragment
 * through a static setter, and the next step reads it back through the matching getter, so the
 * steps must run in this order.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.selva.FragmentCreatePlan;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatePlanReceiver extends BroadcastReceiver {

    public final FragmentCreatePlan fragment;

    public CreatePlanReceiver(FragmentCreatePlan fragmentCreatePlan) {
        this.fragment =fragmentCreatePlan;
    }

    // Remove progress dialog
    @Override
    public void onReceive(Context context, Intent intent) {
        // The shared navigation progress dialog is dismissed before parsing, so it closes even
        // when the reply fails.
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        String result = intent.getStringExtra("httpResponse");
        try {
            FragmentCreatePlan.setResponseJson(fragment, new JSONObject(result));

            Log.i("TAG", "json response" + result);
            FragmentCreatePlan.setPlanDetailsArray(fragment,
                    FragmentCreatePlan.getResponseJson(fragment).getJSONArray("PlanLimitsAndRiders"));

            // Set Basic Information of Plan
            FragmentCreatePlan.setPlanDetails(fragment,
                    FragmentCreatePlan.getPlanDetailsArray(fragment).getJSONObject(0));
            Log.i("TAG", "json array objects : + e ");

            // Limits and riders come from the first entry only; any further entries of
            // PlanLimitsAndRiders are not read.
            FragmentCreatePlan.setPlanLimitsArray(fragment,
                    FragmentCreatePlan.getPlanDetails(fragment).getJSONArray("PlanLimits"));

            // Fetching rider details
            FragmentCreatePlan.setPlanRiderDetails(fragment,
                    FragmentCreatePlan.getPlanDetails(fragment).getJSONArray("PlanRiders"));

            for (int i = 0; i < FragmentCreatePlan.getPlanLimitsArray(fragment).length(); i++) {

                // currentEntry is shared scratch state; the rider loop below reuses it.
                FragmentCreatePlan.setCurrentEntry(fragment,
                        FragmentCreatePlan.getPlanLimitsArray(fragment).getJSONObject(i));

                // A new PlanItem is made for each limit. After the loop, planItem holds the last
                // limit, which the premium-term and minimum checks below read.
                FragmentCreatePlan.setPlanItem(fragment, new PlanItem());

                FragmentCreatePlan.getPlanItem(fragment).premiumTermFlag = FragmentCreatePlan.getCurrentEntry(fragment).getString(
                        "EnablePremTerm");
                FragmentCreatePlan.getPlanItem(fragment).laMaxAge = FragmentCreatePlan.getCurrentEntry(fragment).getInt(
                        "LAMaxAge");
                FragmentCreatePlan.getPlanItem(fragment).laMinAge = FragmentCreatePlan.getCurrentEntry(fragment).getInt(
                        "LAMinAge");
                FragmentCreatePlan.getPlanItem(fragment).minSa = FragmentCreatePlan.getCurrentEntry(fragment)
                        .getDouble("MinSA");

                FragmentCreatePlan.getLimitItems(fragment).add(FragmentCreatePlan.getPlanItem(fragment));
            }

            for (int i = 0; i < FragmentCreatePlan.getPlanRiderDetails(fragment).length(); i++) {

                Log.d("raiderJSON", "loop inside");
                fragment.currentRider = new RiderItem();

                FragmentCreatePlan.setCurrentEntry(fragment,
                        FragmentCreatePlan.getPlanRiderDetails(fragment).getJSONObject(i));
                // Rider names are upper-cased before they become checkbox labels.
                fragment.currentRider.name = FragmentCreatePlan.getCurrentEntry(fragment)
                        .getString("RiderName").toUpperCase();
                Log.i("ObjPostRiderdetails.Rider_Des",
                        fragment.currentRider.name);
                fragment.currentRider.id = FragmentCreatePlan.getCurrentEntry(fragment)
                        .getInt("RiderId");
                fragment.riderInfos.add(fragment.currentRider);
            }

            // The loop walks the whole riderInfos list, not only the riders added above.
            for (int i = 0; i < fragment.riderInfos.size(); i++) {

                CheckBox checkbox = new CheckBox(fragment.getActivity());

                checkbox.setText("" + fragment.riderInfos.get(i).name);

                // Ids are the list index plus 10: the first rider's box gets id 10 and the third
                // gets 12.
                checkbox.setId(i + 10);
                checkbox.setTextSize(12);

                // The listener gets the checkbox and the rider's numeric id, which ties a tick to
                // that rider.
                checkbox.setOnClickListener(fragment.createCheckListener(checkbox,
                        fragment.riderInfos.get(i).id));
                FragmentCreatePlan.getCheckBoxLayout(fragment).addView(checkbox);

            }

            // Only the exact string No disables the premium term field; no, or any other value,
            // leaves it untouched.
            if (FragmentCreatePlan.getPlanItem(fragment).premiumTermFlag.equals("No")) {

                FragmentCreatePlan.premiumTermField.setEnabled(false);

            }
            Log.d("MinimumSA", FragmentCreatePlan.getPlanItem(fragment).minSa
                    + "");
            // The double is shown through string concatenation, so 50000 appears as 50000.0.
            fragment.minSumAssuredView.setText(FragmentCreatePlan.getPlanItem(fragment).minSa
                    + "");

        } catch (JSONException e) {
            // A JSON error skips the remaining steps, and items already added to the fragment's
            // lists stay there.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
