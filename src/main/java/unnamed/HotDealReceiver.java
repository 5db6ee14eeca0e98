/*
 * Receives the broadcast HTTP response for hot deals and shows each deal's Remarks in the fragment
 * in content_frame. onReceive clears the previous list, dismisses the shared progress dialog and
 * parses the "httpResponse" extra. It then reads GetHotDealsDetJsonResult before building the
 * list; any exception is printed.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentHotDeal;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotDealReceiver extends android.content.BroadcastReceiver {
    public final com.valvivio.slic.Activity.NavigationActivity activity;
    public JSONObject response;
    public ArrayList<unnamed.ValueHolder> deals = new ArrayList<unnamed.ValueHolder>();
    public JSONArray dealsArray;
    public JSONObject obj;
    public unnamed.ValueHolder deal;

    public HotDealReceiver(com.valvivio.slic.Activity.NavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // The same list object is reused across broadcasts and handed to showDeals, so it is
        // emptied first.
        deals.clear();
        ProgressDialog pd = NavigationActivity.progressDialog;
        if(pd != null) {
            pd.dismiss();
        }
        String responseString =  intent.getStringExtra("httpResponse");
        try {

            response = new JSONObject(responseString);
            dealsArray = response.getJSONArray("GetHotDealsDetJsonResult");
            obj = dealsArray.getJSONObject(0);
            // The first entry's ErrorMessage is the status: any text returns early with deals
            // empty and the fragment untouched, and an empty array makes getJSONObject(0) throw
            // into the catch.
            if (obj.getString("ErrorMessage").length() != 0) {
                return;
            }
            for (int i = 0; i < dealsArray.length(); i++) {
                deal = new unnamed.ValueHolder();
                obj = dealsArray.getJSONObject(i);
                deal.value = obj.getString("Remarks");
                deals.add(deal);
            }
            // If another fragment occupies content_frame, the cast throws ClassCastException,
            // which the catch-all prints.
            FragmentHotDeal fragmentHotDeal = (FragmentHotDeal) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            fragmentHotDeal.showDeals(deals);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
