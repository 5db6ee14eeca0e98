/*
 * Receives the HTTP reply for the sum-assured check, hides the fragment's progress dialog, and
 * reads the first entry of PlanValidationsForSA. An ErrStatus of "F" shows that entry's ErrorMsg;
 * otherwise the fragment's premium calculation runs. The parsed reply and array stay in the
 * response and validations fields.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentSumAssuredCals;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SumAssuredValidationReceiver extends BroadcastReceiver {

	public final FragmentSumAssuredCals fragment;
	public JSONObject response;
	public JSONArray validations;

	public SumAssuredValidationReceiver(FragmentSumAssuredCals fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (FragmentSumAssuredCals.progressDialog != null)
			FragmentSumAssuredCals.progressDialog.dismiss();
		String httpResponse = intent.getStringExtra("httpResponse");

		// A malformed reply, a missing PlanValidationsForSA array or an empty one throws
		// JSONException and ends in the retry toast.
		try {
			response = new JSONObject(httpResponse);
			validations = response.getJSONArray("PlanValidationsForSA");
			JSONObject validation = validations.getJSONObject(0);

			// A missing ErrStatus, or any value other than "F", counts as passing and leads to the
			// premium calculation.
			if (validation.has("ErrStatus")
					&& validation.getString("ErrStatus").equals("F")) {
				Toast.makeText(fragment.getActivity(),
						validation.getString("ErrorMsg"), Toast.LENGTH_LONG).show();
			} else {
				FragmentSumAssuredCals.runPremiumCalculation(fragment);
			}
		} catch (JSONException e) {
			if (FragmentSumAssuredCals.progressDialog != null)
				FragmentSumAssuredCals.progressDialog.dismiss();
			Toast.makeText(context, "Please try after sometime",
					Toast.LENGTH_SHORT).show();
		}

	}

}
