/*
 * Builds the sum-assured calculator's plan options from a plan-details response. The
 * "httpResponse" JSON is parsed, its first "PlanLimitsAndRidersForSA" entry becomes the plan
 * object, and that object's arrays are stored through FragmentSumAssuredCals accessors and turned
 * into PlanItem lists and spinner adapters: life cover options, plan limits shown in the age and
 * premium views, policy and premium terms chosen by "PolicySATermType", and payment modes. Much of
 * the state lives in static fields shared by all fragment instances. A JSONException disables the
 * calculate button and shows a toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentSumAssuredCals;
import com.valvivio.slic.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanDetailsReceiver6 extends BroadcastReceiver {
    public final FragmentSumAssuredCals fragment;

    public PlanDetailsReceiver6(FragmentSumAssuredCals fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String response = intent.getStringExtra("httpResponse");
        try {
            // The dialog is closed before any parsing, so failures further down find it already
            // dismissed.
            if (FragmentSumAssuredCals.progressDialog != null) {
                FragmentSumAssuredCals.progressDialog.dismiss();
            }
            // The whole response is kept on the fragment; the following steps read it back through
            // getValidationJson.
            FragmentSumAssuredCals.setValidationJson(fragment,
                    new JSONObject(response));
            Log.i("TAG", "json response" + response);
            FragmentSumAssuredCals
                    .setRidersArray(
                            fragment, FragmentSumAssuredCals
                                    .getValidationJson(fragment).getJSONArray(
                                    "PlanLimitsAndRidersForSA"));
            // Only element 0 is used; an empty array makes getJSONObject(0) throw JSONException,
            // which ends in the catch with the calculate button disabled.
            FragmentSumAssuredCals.setPlanJson(fragment,
                    FragmentSumAssuredCals.getRidersArray(fragment)
                            .getJSONObject(0));
            Log.i("TAG", "json array objects : + e ");
            // Key to accessor pairing: EnabledPremiumInfo goes to the options array, PlanLimits to
            // the plan list array, PlanRiders to the limits array, Term to the premium array and
            // PremiumFrequency to the limits-rider array; the loops below follow these pairings.
            FragmentSumAssuredCals.setOptionsArray(fragment,
                    FragmentSumAssuredCals.getPlanJson(fragment).getJSONArray(
                            "EnabledPremiumInfo"));
            FragmentSumAssuredCals.setPlanListArray(fragment,
                    FragmentSumAssuredCals.getPlanJson(fragment).getJSONArray(
                            "PlanLimits"));
            FragmentSumAssuredCals.setLimitsArray(fragment,
                    FragmentSumAssuredCals.getPlanJson(fragment).getJSONArray(
                            "PlanRiders"));
            FragmentSumAssuredCals.setPremiumArray(fragment,
                    FragmentSumAssuredCals.getPlanJson(fragment).getJSONArray(
                            "Term"));
            FragmentSumAssuredCals
                    .setLimitsRiderArray(
                            fragment, FragmentSumAssuredCals.getPlanJson(
                                    fragment).getJSONArray("PremiumFrequency"));
            // Each EnabledPremiumInfo entry becomes a new PlanItem holding EnableCode and
            // EnableText; this method only appends, so the list keeps anything it already held.
            for (int i = 0; i < FragmentSumAssuredCals.getOptionsArray(fragment)
                    .length(); i++) {
                FragmentSumAssuredCals
                        .setPremiumJson(fragment, FragmentSumAssuredCals
                                .getOptionsArray(fragment).getJSONObject(i));
                // The selected plan item serves as scratch storage here; after each loop it
                // references the last PlanItem built.
                FragmentSumAssuredCals.setSelectedPlanItem(fragment,
                        new PlanItem());
                FragmentSumAssuredCals.getSelectedPlanItem(fragment).enableCode = FragmentSumAssuredCals
                        .getPremiumJson(fragment).getString("EnableCode")
                        .toString();
                FragmentSumAssuredCals.getSelectedPlanItem(fragment).enableText = FragmentSumAssuredCals
                        .getPremiumJson(fragment).getString("EnableText")
                        .toString();
                FragmentSumAssuredCals.getLifeCoverItems(fragment).add(
                        FragmentSumAssuredCals.getSelectedPlanItem(fragment));
            }
            // The adapter keeps the "L" argument and is wrapped with the
            // contact_spinner_row_nothing_selected layout before going to the life cover spinner.
            fragment.planListAdapter = new PlanListAdapter(fragment.getActivity(),
                    FragmentSumAssuredCals.getLifeCoverItems(fragment), "L");
            fragment.lifeCoverSpinner
                    .setAdapter(new NothingSelectedSpinnerAdapter(
                            fragment.planListAdapter,
                            R.layout.contact_spinner_row_nothing_selected,
                            fragment.getActivity()));

            // Each PlanLimits entry is appended to premiumTermItems. The three static views are
            // overwritten on every pass, so with several entries they show the last entry's
            // values, and with none they keep their old text.
            for (int i = 0; i < FragmentSumAssuredCals
                    .getPlanListArray(fragment).length(); i++) {
                FragmentSumAssuredCals.setPremiumJson(fragment,
                        FragmentSumAssuredCals.getPlanListArray(fragment)
                                .getJSONObject(i));
                FragmentSumAssuredCals.setSelectedPlanItem(fragment,
                        new PlanItem());
                FragmentSumAssuredCals.getSelectedPlanItem(fragment).premiumTermFlag = FragmentSumAssuredCals
                        .getPremiumJson(fragment).getString("EnablePremTerm")
                        .toString();
                // The static premiumTermRequired likewise ends up holding the last entry's
                // EnablePremTerm; the "No" checks below read it.
                FragmentSumAssuredCals.premiumTermRequired = FragmentSumAssuredCals
                        .getPremiumJson(fragment).getString("EnablePremTerm")
                        .toString();
                FragmentSumAssuredCals.getSelectedPlanItem(fragment).laMaxAge = FragmentSumAssuredCals
                        .getPremiumJson(fragment).getInt("LAMaxAge");
                FragmentSumAssuredCals.getSelectedPlanItem(fragment).laMinAge = FragmentSumAssuredCals
                        .getPremiumJson(fragment).getInt("LAMinAge");
                // getInt and getDouble throw JSONException when a key is absent or cannot be read
                // as a number, which stops the rest of the method.
                FragmentSumAssuredCals.getSelectedPlanItem(fragment).minSa = FragmentSumAssuredCals
                        .getPremiumJson(fragment).getDouble("MinSA");
                FragmentSumAssuredCals.getSelectedPlanItem(fragment).minPremium = FragmentSumAssuredCals
                        .getPremiumJson(fragment).getDouble("MinPremium");
                FragmentSumAssuredCals.getSelectedPlanItem(fragment).maxPremium = FragmentSumAssuredCals
                        .getPremiumJson(fragment).getDouble("MaxPremium");
                FragmentSumAssuredCals.getPremiumTermItems(fragment).add(
                        FragmentSumAssuredCals.getSelectedPlanItem(fragment));
                Log.d("MinimumSA",
                        ""
                                + FragmentSumAssuredCals
                                        .getSelectedPlanItem(fragment).minSa);
                FragmentSumAssuredCals.minAgeView.setText(""
                        + FragmentSumAssuredCals  .getSelectedPlanItem(fragment).laMinAge);
                FragmentSumAssuredCals.maxAgeView.setText(""
                        + FragmentSumAssuredCals
                                .getSelectedPlanItem(fragment).laMaxAge);
                // This view shows MinPremium; MinSA goes only to the item and the log.
                FragmentSumAssuredCals.minSumAssuredView.setText(""
                        + FragmentSumAssuredCals
                                .getSelectedPlanItem(fragment).minPremium);
            }

            // PolicySATermType is compared case-insensitively: "F" reads each Term entry as one
            // policy and premium term pair, "R" splits comma lists, and "C" or any other value
            // leaves both term spinners as they were.
            FragmentSumAssuredCals.planType = FragmentSumAssuredCals
                    .getPlanJson(fragment).getString("PolicySATermType");
            ArrayAdapter<String> adapternew;
            if (FragmentSumAssuredCals.planType.equalsIgnoreCase("F")) {
                for (int j = 0; j < FragmentSumAssuredCals
                        .getPremiumArray(fragment).length(); j++) {
                    FragmentSumAssuredCals.setPremiumJson(fragment,
                            FragmentSumAssuredCals.getPremiumArray(fragment)
                                    .getJSONObject(j));
                    FragmentSumAssuredCals.setSelectedPlanItem(fragment,
                            new PlanItem());
                    // In the F case each Term entry yields exactly one PlanItem carrying both
                    // PolicyTerm and PremiumTerm.
                    FragmentSumAssuredCals.getSelectedPlanItem(fragment).policyTerm = FragmentSumAssuredCals
                            .getPremiumJson(fragment).getString("PolicyTerm");
                    FragmentSumAssuredCals.getSelectedPlanItem(fragment).premiumTerm = FragmentSumAssuredCals
                            .getPremiumJson(fragment).getString("PremiumTerm");
                    FragmentSumAssuredCals.getPremiumTermOptions(fragment).add(
                            FragmentSumAssuredCals.getSelectedPlanItem(fragment));
                }
                fragment.dataStore = new PlanAdapter3(
                        fragment  .getActivity(),
                        FragmentSumAssuredCals.getPremiumTermOptions(fragment));
                FragmentSumAssuredCals.policyTermSpinner
                        .setAdapter(new NothingSelectedSpinnerAdapter(
                                fragment.dataStore,
                                R.layout.contact_spinner_row_nothing_selected,
                                fragment.getActivity()));
                // Only an exact, case-sensitive "No" disables the premium term spinner and
                // replaces its options with the single value "0"; any other value leaves that
                // spinner untouched in this branch.
                if (FragmentSumAssuredCals.premiumTermRequired.equals("No")) {
                    FragmentSumAssuredCals.premiumTermSpinner.setEnabled(false);
                    String[] data = new String[] { "0" };
                    adapternew = new ArrayAdapter<String>(
                            fragment.getActivity(),
                            R.layout.simple_spinner_item, data);
                    FragmentSumAssuredCals.premiumTermSpinner
                            .setAdapter(adapternew);

                }

            } else if (FragmentSumAssuredCals.planType.equalsIgnoreCase("R")) {
                // For R, each Term entry's PolicyTerm is split on commas without trimming:
                // "10,15,20" adds three PlanItems with policyTerm "10", "15" and "20", while "10,
                // 15" gives " 15".
                for (int i = 0; i < FragmentSumAssuredCals
                        .getPremiumArray(fragment).length(); i++) {
                    FragmentSumAssuredCals.setPremiumJson(fragment,
                            FragmentSumAssuredCals.getPremiumArray(fragment)
                                    .getJSONObject(i));
                    fragment.	tempText = FragmentSumAssuredCals.getPremiumJson(
                            fragment).getString("PolicyTerm");
                    fragment.	planCodeText = FragmentSumAssuredCals
                            .getPremiumJson(fragment).getString("PremiumTerm");
                    // Policy terms arrive as a comma separated list
                    String[] policyTerm = fragment.	tempText.split(",");
                    for (int j = 0; j < policyTerm.length; j++) {
                        FragmentSumAssuredCals.setSelectedPlanItem(fragment,
                                new PlanItem());
                        FragmentSumAssuredCals.getSelectedPlanItem(fragment).policyTerm = policyTerm[j];
                        FragmentSumAssuredCals.getPremiumTermOptions(fragment)
                                .add(FragmentSumAssuredCals               .getSelectedPlanItem(fragment));
                    }
                    // The adapter is rebuilt for every Term entry; since premiumTermOptions only
                    // grows, the last adapter lists the terms of all entries.
                    fragment.dataStore = new PlanAdapter3(
                            fragment.getActivity(), FragmentSumAssuredCals
                                    .getPremiumTermOptions(fragment));
                    FragmentSumAssuredCals.policyTermSpinner
                            .setAdapter(new NothingSelectedSpinnerAdapter(
                                    fragment.dataStore,
                                    R.layout.contact_spinner_row_nothing_selected,
                                    fragment.getActivity()));
                    // After this loop riderValue holds the last piece, so "5,10" leaves "10"; the
                    // premium term spinner gets all pieces of the current entry, so with several
                    // entries it shows only the last entry's pieces.
                    String[] planCode = fragment.	planCodeText.split(",");
                    for (int k = 0; k < planCode.length; k++) {

                        fragment.riderValue = planCode[k];
                    }
                    ArrayAdapter<String> planCodeAdapter = new ArrayAdapter<String>(
                            fragment.getActivity(),
                            R.layout.simple_spinner_item, planCode);
                    FragmentSumAssuredCals.premiumTermSpinner
                            .setAdapter(planCodeAdapter);

                }
                // In the R case the enabled state is always set here; the "No" branch also
                // replaces the adapter just set with the single "0" option.
                if (!FragmentSumAssuredCals.premiumTermRequired
                        .equals("No")) {
                    FragmentSumAssuredCals.premiumTermSpinner.setEnabled(true);

                } else {
                    FragmentSumAssuredCals.premiumTermSpinner.setEnabled(false);
                    String[] data = new String[] { "0" };
                    adapternew = new ArrayAdapter<String>(
                            fragment.getActivity(),
                            R.layout.simple_spinner_item, data);
                    FragmentSumAssuredCals.premiumTermSpinner
                            .setAdapter(adapternew);
                }
            } else {
                if (FragmentSumAssuredCals.planType.equalsIgnoreCase("C")) {

                }
            }
            // Each PremiumFrequency entry adds its PayMode to spinnerValues; the static
            // pendingMessage is left holding the last one.
            for (int j = 0; j < FragmentSumAssuredCals
                    .getLimitsRiderArray(fragment).length(); j++) {
                FragmentSumAssuredCals.setPremiumJson(fragment,
                        FragmentSumAssuredCals.getLimitsRiderArray(fragment)
                                .getJSONObject(j));
                FragmentSumAssuredCals.pendingMessage = FragmentSumAssuredCals
                        .getPremiumJson(fragment).getString("PayMode");
                FragmentSumAssuredCals.getSpinnerValues(fragment).add(
                        FragmentSumAssuredCals.pendingMessage);
            }
            fragment.spinnerAdapter = new ArrayAdapter<String>(
                    fragment.getActivity(), R.layout.simple_spinner_item,
                    FragmentSumAssuredCals.getSpinnerValues(fragment));
            FragmentSumAssuredCals.premiumModeSpinner
                    .setAdapter(fragment.spinnerAdapter);

            // The static rider collections are cleared only when every step above succeeded; an
            // earlier JSONException skips this.
            FragmentSumAssuredCals.riderSelection.clear();
            FragmentSumAssuredCals.riderList.clear();

        } catch ( JSONException e1) {
            // Anything set before the failing key stays in place; only JSONException is caught,
            // and the handler just closes the dialog, disables the calculate button and shows a
            // toast.
            ProgressDialog progressDialog = FragmentSumAssuredCals.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            FragmentSumAssuredCals.getCalculateButton(fragment)
                    .setEnabled(false);
            Toast.makeText(fragment.getActivity(),
                    "Selected Plan is not available," + "Please try after sometime",
                    Toast.LENGTH_SHORT).show();

        }

    }
}
