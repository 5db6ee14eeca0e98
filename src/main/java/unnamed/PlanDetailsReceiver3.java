/*
 * Turns the plan-details HTTP response broadcast into a list of FormValues and opens a
 * product-detail fragment for it. After dismissing the shared progress dialog it parses
 * IndividualPlansDetails and replaces the activity's static policyItems with one entry per plan.
 * It then swaps FragmentProductDetail into the content frame and adds it to the back stack. A JSON
 * error stops before any fragment change and shows the exception message.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentProductDetail;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanDetailsReceiver3 extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONArray jsonArray;
    public JSONObject jsonObject;
    public JSONObject jsonResp;
    public String titleInmobile = "";

    public PlanDetailsReceiver3(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        String http_resp = intent.getStringExtra("httpResponse");
        try {
            this.jsonResp = new JSONObject(http_resp);
            this.jsonArray = this.jsonResp.getJSONArray("IndividualPlansDetails");
            // A fresh list replaces the static policyItems on each response, so entries from an
            // earlier response never carry over into this one.
            NavigationActivity.policyItems = new ArrayList<>();
            for (int cnt = 0; cnt < this.jsonArray.length(); cnt++) {
                FormValues plan = new FormValues();
                this.jsonObject = this.jsonArray.getJSONObject(cnt);
                plan.setInsuranceName(this.jsonObject.getString("InsuranceName"));
                // titleInmobile is overwritten on every pass, so the fragment title is the last
                // plan's InsuranceName; with an empty array it keeps the empty string or the value
                // left from an earlier response.
                this.titleInmobile = this.jsonObject.getString("InsuranceName");
                plan.setPlanId(this.jsonObject.getString("PlanID"));
                plan.setPlanImage(this.jsonObject.getString("PlanImage").toUpperCase());
                NavigationActivity.policyItems.add(plan);
            }
            FragmentProductDetail product_frag = FragmentProductDetail.newInstance(NavigationActivity.getProductCursor(this.activity), this.titleInmobile, NavigationActivity.policyItems);
            FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, product_frag, "PRODUCTDETAIL");
            ft.addToBackStack("FragmentProductDetail");
            ft.commit();
        } catch (JSONException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
