/*
 * Broadcast receiver that reads a plan-details HTTP response from the "httpResponse" extra and
 * turns each PlanDetails entry into a PolicySummary. It then replaces the main content with an
 * eligibility fragment built from those plans. The shared progress dialog on NavigationActivity is
 * dismissed as soon as the broadcast arrives, whether or not parsing succeeds. A parsing error
 * stops the work before any fragment change and only shows the exception message as a toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentInsuranceEligibleDetail;
import com.valvivio.slic.Fragment.FragmentSubProductDetail;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanDetailsReceiver4 extends BroadcastReceiver {

    /**
     * These hold the result of the latest broadcast and are overwritten each time; plans is
     * rebuilt from scratch on every successful parse of the array.
     */
    public JSONObject response;
    public JSONArray planDetails;
    public final FragmentSubProductDetail fragment;
    public ArrayList<PolicySummary> plans;


    public PlanDetailsReceiver4(FragmentSubProductDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The dialog is dismissed before parsing so that it closes even when the JSON is
        // malformed.
        if(NavigationActivity.progressDialog!=null) NavigationActivity.progressDialog.dismiss();

        String httpResponse = intent.getStringExtra("httpResponse");
        try {

            response = new JSONObject(httpResponse);
            planDetails = response.getJSONArray("PlanDetails");
            plans=new ArrayList<PolicySummary>();

            for (int i=0;i<planDetails.length();i++){
                JSONObject planData = planDetails.getJSONObject(i);
                PolicySummary policySummary = new PolicySummary();
                // Every key is read with getString, so one missing key in any entry throws and no
                // fragment is shown, even if earlier entries parsed.
                policySummary.setLifeCoverStatus(planData.getString("LifeCoverStatus"));
                policySummary.setPlanIrdaNo(planData.getString("PlanIRDANo"));
                policySummary.setPlanId(planData.getString("PlanId"));
                policySummary.setPlanName(planData.getString("PlanName"));
                policySummary.setSystemDate(planData.getString("SystemDate"));
                plans.add(policySummary);
            }

            // The eligibility page URL (ProdEligibility) and title come from static fields of
            // FragmentSubProductDetail, which must already be set.
            Fragment planDetail= FragmentInsuranceEligibleDetail.newInstance(FragmentSubProductDetail.planInfo.getEligibilityUrl(), FragmentSubProductDetail.planTitle, plans);
            // The fragment must still be attached when the broadcast arrives, because its activity
            // supplies the fragment manager.
            FragmentManager planManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction fig = planManager.beginTransaction();
            fig.replace(R.id.content_frame, planDetail, "FRAGMENTPLANELIGIBLE");
            // The back stack name differs from the tag "FRAGMENTPLANELIGIBLE"; popping by name has
            // to use "FragmentplanDetail".
            fig.addToBackStack("FragmentplanDetail");
            fig.commit();


            if (NavigationActivity.progressDialog!= null)
                NavigationActivity.progressDialog.dismiss();
        } catch (JSONException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
