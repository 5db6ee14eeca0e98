/*
 * Receives the plan-details HTTP response broadcast and turns each entry of its PlanDetails array
 * into a PlanItem appended to the fragment's plan list. It then wraps that list in a PlanAdapter
 * and sets it on the plan type spinner, with a nothing-selected placeholder row. A JSON failure
 * dismisses the progress dialog and shows a retry toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentSumAssuredCals;
import com.valvivio.slic.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanDetailsReceiver5 extends BroadcastReceiver{

    public JSONObject response;
    public JSONArray PlanDetails;
    public JSONObject planObj;
    public final FragmentSumAssuredCals fragment;

    public PlanDetailsReceiver5(FragmentSumAssuredCals FragmentSumAssuredCals)
    {
        super();
        fragment = FragmentSumAssuredCals;
    }

    public void onReceive(Context context, Intent intent)
    {
        String message = intent.getStringExtra("httpResponse");
        try
        {
            response = new JSONObject(message);
            // The dialog closes here only after the body parses. A parse failure jumps to the
            // catch block, which closes it as well.
            if (FragmentSumAssuredCals.progressDialog != null)
                FragmentSumAssuredCals.progressDialog.dismiss();
            PlanDetails = response.getJSONArray("PlanDetails");
            for (int i = 0; i < PlanDetails.length(); i++) {
                planObj = PlanDetails.getJSONObject(i);
                PlanItem planItems = new PlanItem();
                planItems.planId = planObj.getString("PlanId");
                planItems.planName = (planObj.getString("PlanName")).toUpperCase();
                planItems.systemDate = planObj.getString("SystemDate");
                planItems.lifeCoverStatus = planObj.getString("LifeCoverStatus");
                planItems.planIrdaNo = planObj.getString("PlanIRDANo");
                // This is overwritten on every pass, so after the loop it holds the last plan's
                // LifeCoverStatus. With an empty array it keeps its earlier value.
                fragment.lifeCoverFlag = planObj.getString("LifeCoverStatus");
                // Items are appended rather than replaced, so a later broadcast adds to whatever
                // the list already holds.
                FragmentSumAssuredCals.getPlanItemsList(fragment).add(planItems);
            }
            // The adapter is stored on the fragment first, because the spinner adapter on the next
            // line reads it back through getCalcResult.
            FragmentSumAssuredCals.setCalcResult(fragment, new PlanAdapter(fragment.getActivity(), FragmentSumAssuredCals.getPlanItemsList(fragment)));
            FragmentSumAssuredCals.planTypeSpinner.setAdapter(new NothingSelectedSpinnerAdapter(FragmentSumAssuredCals.getCalcResult(fragment), R.layout.contact_spinner_row_nothing_selected, fragment.getActivity()));
        }
        catch (JSONException e)
        {
            // A missing key or a non-JSON body lands here. Plans parsed before the failure stay in
            // the list, but no adapter is set.
            if (FragmentSumAssuredCals.progressDialog != null)
                FragmentSumAssuredCals.progressDialog.dismiss();
            Toast.makeText(context, "Please try after sometime", Toast.LENGTH_SHORT).show();
        }
    }
}
