/*
 * Broadcast receiver that parses the PlanDetails array from the httpResponse extra into PlanItem
 * entries and then shows the add-lead screen. After closing the activity's shared progress dialog,
 * it replaces NavigationActivity's static itemList with a new list and adds one item per plan. For
 * each plan it also passes the system date, life-cover status and IRDA number to the activity. It
 * then swaps the content frame to an AddleadActivity fragment tagged APPLY_ONLINE. A JSON error
 * shows a short toast and skips the fragment change.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;
import com.valvivio.slic.selva.AddleadActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanDetailsReceiver2 extends BroadcastReceiver {
    public JSONObject plan;
    public JSONArray planDetails;
    public JSONObject response;

    public final NavigationActivity activity;

    public PlanDetailsReceiver2(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        String str = intent.getStringExtra("httpResponse");
        try {
            this.response = new JSONObject(str);
            this.planDetails = this.response.getJSONArray("PlanDetails");
            // The list is replaced rather than cleared, so any code still holding the previous
            // list keeps its old contents.
            NavigationActivity.itemList = new ArrayList();
            for (int i = 0; i < this.planDetails.length(); i++) {
                this.plan = this.planDetails.getJSONObject(i);
                PlanItem planItem = new PlanItem();
                // A missing key in any plan throws JSONException, which leaves itemList holding
                // only the plans parsed before it.
                planItem.planId = this.plan.getString("PlanId");
                planItem.planName = this.plan.getString("PlanName").toUpperCase();
                planItem.systemDate = this.plan.getString("SystemDate");
                planItem.lifeCoverStatus = this.plan.getString("LifeCoverStatus");
                planItem.planIrdaNo = this.plan.getString("PlanIRDANo");
                // These setters run once per plan, so the last plan in the array decides the final
                // system date, life-cover status and IRDA number.
                NavigationActivity.setSystemDate(this.activity, this.plan.getString("SystemDate"));
                NavigationActivity.setLifeCoverStatus(this.activity, this.plan.getString("LifeCoverStatus"));
                NavigationActivity.setPlanIrdaNo(this.activity, this.plan.getString("PlanIRDANo"));
                NavigationActivity.itemList.add(planItem);
            }
            AddleadActivity addLeadFragment = new AddleadActivity();
            FragmentTransaction fragmentTransaction = this.activity.getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is in content_frame before adding the new one.
            fragmentTransaction.replace(R.id.content_frame, addLeadFragment, "APPLY_ONLINE");
            fragmentTransaction.commit();
        } catch (JSONException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
