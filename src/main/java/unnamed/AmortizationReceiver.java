package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONObject;

/**
 * Handles the amortization statement response broadcast from NavigationActivity.
 */
public class AmortizationReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public String amortizationResult;
    public JSONObject response;

    public AmortizationReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The shared static progress dialog is dismissed before any parsing, so it closes even
        // when the response is unusable.
        ProgressDialog dialog = NavigationActivity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        String stringData = intent.getStringExtra("httpResponse");
        Toast toast;
        try {
            this.response = new JSONObject(stringData);
            // The key must match the response exactly as spelled. A missing key throws
            // JSONException, which the catch below logs and reports to the user.
            this.amortizationResult = this.response.getString("AmortizationSatementResult");
            // "$" is a regex metacharacter, so it is escaped. A reply of "ERROR$Bad date" gives
            // json[0] "ERROR" and json[1] "Bad date".
            String[] json = this.amortizationResult.split("\\$");
            if (json[0].equals("ERROR")) {
                // An "ERROR" reply with no "$" has no json[1]. The resulting exception is caught
                // below and reported to the user.
                toast = Toast.makeText(this.activity, json[1].toString(), Toast.LENGTH_SHORT);
            } else {
                this.activity.showMenuFragment(0, "");
                toast = Toast.makeText(this.activity, "Request Successfully", Toast.LENGTH_LONG);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Unable to process the response", Toast.LENGTH_LONG).show();
        }
    }
}
