/*
 * Handles the plan-validation reply broadcast. It closes NavigationActivity's shared progress
 * dialog, parses the "PlanValidations" array and looks only at its first entry. An ErrStatus of
 * "F" shows that entry's ErrorMsg; any other status, or none, goes on to premium calculation.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.selva.FragmentCreatePlan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanValidationReceiver extends BroadcastReceiver {
    /**
     * Hold the last parsed reply; each broadcast overwrites them.
     */
    public JSONObject response;
    public JSONArray validations;
    public final FragmentCreatePlan plan;

    public PlanValidationReceiver(FragmentCreatePlan plan) {
        this.plan = plan;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }

        String res = intent.getStringExtra("httpResponse");
        try {
            response = new JSONObject(res);
            validations = response.getJSONArray("PlanValidations");
            JSONObject valobj = validations.getJSONObject(0);
            if (valobj.has("ErrStatus") && valobj.getString("ErrStatus").equals("F")) {
                Toast.makeText(plan.getActivity(), valobj.getString("ErrorMsg"), Toast.LENGTH_LONG).show();
            } else {
                FragmentCreatePlan.invokeCalculatePremium(plan);
            }

        } catch (JSONException e) {
            // Malformed JSON, a missing array or an empty one all end here with the parser's
            // message.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
