/*
 * Parses the premium calculation reply and rebuilds the calculator's shared static lists before
 * showing the premium step. The first entry's ErrStatus controls everything: any value other than
 * "S" shows its ErrMsg and leaves riders and pinCodes as they were. On success both lists are
 * replaced rather than appended to, and a new FragmentPremium replaces the tab content.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Fragment.FragmentPremium;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The premium calculator's premium (DoPremiumCalc, action com.valvivio.myshriram.PlanAction):
 * each PremiumInfo entry becomes a FormData2 (label PremType, code PremFreq, name PremFreqCode,
 * items its Values) in MainActivity.riders, the modes go to MainActivity.pinCodes, and the premium
 * step is shown.
 */
public class PlanActionReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public PlanActionReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The progress dialog is dismissed before parsing, so it also closes for error replies and
        // malformed ones.
        if (MainActivity.progressDialog != null)
            MainActivity.progressDialog.dismiss();
        String response = intent.getStringExtra("httpResponse");
        try {
            // Only the first inner array of PremiumInfo is read. A missing key or an empty array
            // throws JSONException, which ends in the toast.
            JSONArray premiums = new JSONObject(response).getJSONArray("PremiumInfo").getJSONArray(0);
            JSONObject first = premiums.getJSONObject(0);
            if (!first.getString("ErrStatus").equals("S")) {
                Toast.makeText(activity, first.getString("ErrMsg"), Toast.LENGTH_LONG).show();
                return;
            }
            MainActivity.riders = new ArrayList<FormData2>();
            MainActivity.pinCodes = new ArrayList<String>();
            for (int i = 0; i < premiums.length(); i++) {
                JSONObject premium = premiums.getJSONObject(i);
                FormData2 mode = new FormData2();
                mode.setLabel(premium.getString("PremType"));
                mode.setCode(premium.getString("PremFreq"));
                mode.setName(premium.getString("PremFreqCode"));
                JSONArray values = premium.getJSONArray("Values");
                for (int j = 0; j < values.length(); j++) {
                    QuoteData value = new QuoteData();
                    value.setLabel(values.getJSONObject(j).getString("Type"));
                    value.setAmount(values.getJSONObject(j).getDouble("PremiumAmount"));
                    mode.items.add(value);
                }
                MainActivity.riders.add(mode);
                // pinCodes keeps each distinct mode code once, in the order first seen. For
                // example, codes Y, Y, H, Y give [Y, H].
                if (!MainActivity.pinCodes.contains(mode.code))
                    MainActivity.pinCodes.add(mode.code);
            }
            // A new fragment is built for every successful reply and kept in premiumFragment, so
            // any earlier premium fragment is replaced under the same tag PREMIUM.
            activity.premiumFragment = new FragmentPremium();
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.tabcontent, activity.premiumFragment, "PREMIUM").commit();
        } catch (JSONException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
