/*
 * Parses a premium-calculation reply into a FragmentCreatePlan. After dismissing the shared
 * progress dialog, it clears the rider selections and stores the parsed object, the PremiumInfo
 * array and that array's first inner array through the fragment's static setters. When the first
 * entry's ErrStatus is S, each entry becomes a FormData2 holding one QuoteData per item of its
 * Values array. The entry whose code matches the selected premium mode and whose label is Std
 * supplies the amounts written to premiumAmountView. Any other status shows ErrMsg instead.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.selva.FragmentCreatePlan;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PremiumCalcReceiver extends BroadcastReceiver {
    public final FragmentCreatePlan plan;
    public JSONObject premiumJson;
    public Double totalPremium;

    public PremiumCalcReceiver(FragmentCreatePlan plan) {
        this.plan = plan;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null)
            NavigationActivity.progressDialog.dismiss();
        String resultvalue = intent.getStringExtra("httpResponse");

        Log.i("response:Cal:Click", resultvalue + "");
        try {
            // The list is cleared before parsing, so a reply that fails to parse leaves it empty
            // instead of holding the previous riders.
            plan.riderSelections.clear();
            FragmentCreatePlan.setLimitsJson(plan, new JSONObject(resultvalue));
            FragmentCreatePlan.setPremiumList(plan, FragmentCreatePlan.getLimitsJson(plan).getJSONArray("PremiumInfo"));
            // Only the first inner array of PremiumInfo is read.
            FragmentCreatePlan.setRiderList(plan, FragmentCreatePlan.getPremiumList(plan).getJSONArray(0));
            // ErrStatus and ErrMsg come from the first entry only, and that entry decides the
            // outcome for the whole list.
            premiumJson = FragmentCreatePlan.getRiderList(plan).getJSONObject(0);
            Log.i("response:valueJSON", FragmentCreatePlan.getRiderList(plan) + "");
            if (premiumJson.getString("ErrStatus").equals("S")) {
                for (int i = 0; i < FragmentCreatePlan.getRiderList(plan).length(); i++) {
                    FragmentCreatePlan.setRiderJson(plan, FragmentCreatePlan.getRiderList(plan).getJSONObject(i));
                    // Each entry maps PremType to label, PremFreq to code and PremFreqCode to
                    // name.
                    FragmentCreatePlan.setCurrentRider(plan, new FormData2());
                    FragmentCreatePlan.getCurrentRider(plan).items = new ArrayList<QuoteData>();
                    FragmentCreatePlan.getCurrentRider(plan).label = FragmentCreatePlan.getRiderJson(plan).getString("PremType");
                    FragmentCreatePlan.getCurrentRider(plan).code = FragmentCreatePlan.getRiderJson(plan).getString("PremFreq");
                    FragmentCreatePlan.getCurrentRider(plan).name = FragmentCreatePlan.getRiderJson(plan).getString("PremFreqCode");
                    FragmentCreatePlan.setValidationList(plan, FragmentCreatePlan.getRiderJson(plan).getJSONArray("Values"));
                    Log.i("Inside for loop", FragmentCreatePlan.getValidationList(plan).toString());
                    for (int j = 0; j < FragmentCreatePlan.getValidationList(plan).length(); j++) {
                        FragmentCreatePlan.setPlanJson(plan, FragmentCreatePlan.getValidationList(plan).getJSONObject(j));
                        QuoteData quoteData = new QuoteData();
                        quoteData.label = FragmentCreatePlan.getPlanJson(plan).getString("Type");
                        quoteData.amount = FragmentCreatePlan.getPlanJson(plan).getDouble("PremiumAmount");
                        // totalPremium is overwritten, not summed, so it ends as the last
                        // PremiumAmount read across all entries.
                        totalPremium = FragmentCreatePlan.getPlanJson(plan).getDouble("PremiumAmount");
                        FragmentCreatePlan.getCurrentRider(plan).items.add(quoteData);
                    }
                    plan.riderSelections.add(FragmentCreatePlan.getCurrentRider(plan));
                }
                String currency = FragmentCreatePlan.premiumModeSpinner.getSelectedItem().toString();
                for (int i = 0; i < plan.riderSelections.size(); i++) {
                    // The spinner's displayed text is compared with each entry's PremFreq code; if
                    // several entries match with label Std, the last one wins.
                    if (plan.riderSelections.get(i).code.equals(currency)) {
                        if (plan.riderSelections.get(i).label.equals("Std"))
                            FragmentCreatePlan.setRiderOptions(plan, plan.riderSelections.get(i).items);
                    }
                }
                FragmentCreatePlan.setPremiumValues(plan, new Double[FragmentCreatePlan.getRiderOptions(plan).size()]);
                for (int i = 0; i < FragmentCreatePlan.getRiderOptions(plan).size(); i++) {
                    FragmentCreatePlan.getPremiumValues(plan)[i] = FragmentCreatePlan.getRiderOptions(plan).get(i).amount;
                    // customerCode is overwritten on each pass, so the view shows only the last
                    // option's amount in Double.toString form, for example 1250.0.
                    plan.customerCode = FragmentCreatePlan.getRiderOptions(plan).get(i).amount.toString();
                }
                FragmentCreatePlan.premiumAmountView.setText(plan.customerCode);
                System.out.println("PremiumTotalAmt==>" + totalPremium.toString());
            } else
                Toast.makeText(context, premiumJson.getString("ErrMsg"), Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            // A parse error or a missing key shows its message as a toast; the progress dialog has
            // already been dismissed above.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
