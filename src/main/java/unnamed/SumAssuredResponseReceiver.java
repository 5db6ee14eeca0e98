/*
 * Broadcast receiver for the sum-assured calculation response. It dismisses the shared progress
 * dialog, parses the httpResponse extra and rebuilds the fragment's two result lists from the
 * first SumAssuredInfo entry. It then replaces the content frame with a details fragment built
 * from those lists. Intermediate JSON values are stored on the fragment through static accessor
 * methods that take the fragment, so parsing and display share that state. A JSON error shows its
 * message in a toast and the details screen is not opened.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentSumAssuredCals;
import com.valvivio.slic.Fragment.FragmentSumCalsDetails;
import com.valvivio.slic.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SumAssuredResponseReceiver extends BroadcastReceiver {


    public final FragmentSumAssuredCals fragment;

    public SumAssuredResponseReceiver(FragmentSumAssuredCals fragment) {
        this.fragment = fragment;
    }

    /**
     * Scratch values from the most recent response. Each onReceive overwrites them, so plan and
     * premiumMode end up holding the last parsed entries.
     */
    public JSONArray displayArray;
    public JSONArray premiumModeArray;
    public SumAssuredResult plan;
    public QuoteData premiumMode;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The dialog is static on the fragment class and is dismissed before parsing, whether or
        // not the response parses.
        ProgressDialog progressDialog = FragmentSumAssuredCals.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        String stringResult =  intent.getStringExtra("httpResponse");
       Log.i("response",""+stringResult);
        try {
            // Both lists are cleared first, so a new response replaces earlier results rather than
            // adding to them. If parsing fails partway, the lists stay empty or partly filled.
            fragment.riderSelections.clear();
            fragment.premiumSummaries.clear();
            FragmentSumAssuredCals.setResponseJson(fragment, new JSONObject(stringResult));
            FragmentSumAssuredCals.setSumAssuredInfo(fragment, FragmentSumAssuredCals.getResponseJson(fragment).getJSONArray("SumAssuredInfo"));
            // Only the first element of SumAssuredInfo is used. An empty array throws
            // JSONException, which ends in the toast.
            FragmentSumAssuredCals.setSumAssuredObject(fragment, FragmentSumAssuredCals.getSumAssuredInfo(fragment).getJSONObject(0));
            displayArray = FragmentSumAssuredCals.getSumAssuredObject(fragment).getJSONArray("DisplaySA");

            premiumModeArray = FragmentSumAssuredCals.getSumAssuredObject(fragment).getJSONArray("ModewisePremium");

            // Each DisplaySA entry becomes one SumAssuredResult. Every key read here must be
            // present or the whole response is abandoned. SumAssured is read as a string, while
            // age, terms and premium are numeric.
            for (int i = 0; i < displayArray.length(); i++) {
                FragmentSumAssuredCals.setCurrentItem(fragment, displayArray.getJSONObject(i));
                plan = new SumAssuredResult();
                plan.age = FragmentSumAssuredCals.getCurrentItem(fragment).getInt("Age");
                plan.annualPremium = FragmentSumAssuredCals.getCurrentItem(fragment).getDouble("AnnualPremium");
                plan.planName = FragmentSumAssuredCals.getCurrentItem(fragment).getString("PlanName");
                plan.policyTerm = FragmentSumAssuredCals.getCurrentItem(fragment).getInt("PolicyTerm");
                plan.premiumTerm = FragmentSumAssuredCals.getCurrentItem(fragment).getInt("PremiumTerm");
                plan.sumAssured = FragmentSumAssuredCals.getCurrentItem(fragment).getString("SumAssured");
                fragment.riderSelections.add(plan);
            }

            // Each ModewisePremium entry becomes a QuoteData whose label is PremiMode, whose
            // amount is Premium and whose premium is PremiumWithST.
            for (int i = 0; i < premiumModeArray.length(); i++) {
                FragmentSumAssuredCals.setCurrentItem(fragment, premiumModeArray.getJSONObject(i));
                premiumMode = new QuoteData();
                premiumMode.label = FragmentSumAssuredCals.getCurrentItem(fragment).getString("PremiMode");
                premiumMode.amount = FragmentSumAssuredCals.getCurrentItem(fragment).getDouble("Premium");
                premiumMode.premium = FragmentSumAssuredCals.getCurrentItem(fragment).getDouble("PremiumWithST");
                fragment.premiumSummaries.add(premiumMode);
            }

            // This point is reached only after both arrays have parsed, so the flag and the views
            // below change only on success.
            FragmentSumAssuredCals.listenerEnabled = false;
            // The summary area is hidden and the content frame shown, so the details fragment
            // placed there is visible.
            fragment.summaryLayout.setVisibility(View.GONE);
            fragment.contentFrame.setVisibility(View.VISIBLE);
            // The details fragment is given the fragment's own lists, the same ones cleared at the
            // start of the next response.
            final FragmentSumCalsDetails calcDetailsFragment = FragmentSumCalsDetails.newInstance(fragment.riderSelections,fragment.premiumSummaries);
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            // The details fragment gets no tag and the transaction no back-stack entry, so the
            // back key does not reverse this replacement.
            transaction.replace(R.id.content_frame, calcDetailsFragment);
            transaction.commit();
        } catch (JSONException exception) {
            Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
