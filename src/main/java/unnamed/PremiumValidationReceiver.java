/*
 * Reads the raw response text from the broadcast's httpResponse extra and takes the first element
 * of its PlanValidations array. It either shows that element's ErrorMsg as a long toast or calls
 * postPremiumCalc on the held activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The premium calculator's plan validation (DoPlanValidations, action
 * com.valvivio.myshriram.PlanValidation): ErrStatus "F" shows ErrorMsg, anything else goes on to
 * the premium calculation.
 */
public class PremiumValidationReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public PremiumValidationReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String response = intent.getStringExtra("httpResponse");
        try {
            // Only index 0 is examined. An empty array, a missing PlanValidations key or text that
            // is not JSON throws JSONException and ends in the catch below.
            JSONObject validation = new JSONObject(response).getJSONArray("PlanValidations").getJSONObject(0);
            // A missing ErrStatus counts as a pass, so the calculation goes ahead unless the
            // status is exactly "F", compared case-sensitively.
            if (validation.has("ErrStatus") && validation.getString("ErrStatus").equals("F")) {
                Toast.makeText(activity, validation.getString("ErrorMsg"), Toast.LENGTH_LONG).show();
            } else {
                activity.postPremiumCalc();
            }
        } catch (JSONException e) {
            // Parse failures are shown with the broadcast's context rather than the activity, as a
            // short toast holding the exception message.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
