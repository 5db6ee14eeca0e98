/*
 * Closes the shared progress dialog, then reads image, feature, eligibility and plan name strings
 * from the "ProductsInfo" object of the JSON reply into a FormValues. It then opens a
 * FragmentSubProductDetail built from those values. A JSONException shows its message as a toast,
 * and no fragment is opened.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentSubProductDetail;
import com.valvivio.slic.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailReceiver extends BroadcastReceiver
{
    public final NavigationActivity activity;
    public String httpText = "";
    public JSONObject productsResponse;
    public JSONObject productsInfo;

    public ProductDetailReceiver(NavigationActivity fragment)
    {
        super();
        activity = fragment;
    }

    @Override
    public void onReceive(Context context, Intent results)
    {
        if(NavigationActivity.progressDialog != null)

        {
            NavigationActivity.progressDialog.dismiss();
        }

        String httpResponse = results.getStringExtra("httpResponse");

        try
        {
            productsResponse = new JSONObject(httpResponse);
            productsInfo = productsResponse.getJSONObject("ProductsInfo");

            FormValues fm      = new FormValues();
            fm.setPlanImageUrl(productsInfo.getString("ProdImg"));
            fm.setFeaturesUrl(productsInfo.getString("ProdFeature"));
            fm.setEligibilityUrl(productsInfo.getString("ProdEligibility"));
            fm.setPlanName(productsInfo.getString("PlanName"));

            FragmentSubProductDetail subProductDetails = FragmentSubProductDetail.newInstanceWithPlan(fm);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is in content_frame, and addToBackStack lets a
            // back press bring that fragment back.
            ft.replace(R.id.content_frame, subProductDetails, "SUBPRODUCTDETAIL");
            ft.addToBackStack("FragmentSubProductDetail");
            // commit runs the transaction later on the main thread. If the activity has already
            // saved its state, commit throws IllegalStateException, which the JSONException catch
            // does not cover.
            ft.commit();
        }
        catch(JSONException e)
        {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
