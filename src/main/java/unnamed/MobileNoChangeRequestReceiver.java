/*
 * Receiver for the mobile-number change request status. It parses the JSON in the httpResponse
 * extra and takes the last object in GetMobileNoChangeRequestInfoJsonResult. It passes that object
 * to the fragment tagged REQUESTSTATUS for display. Any JSON error is shown as a toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentRequestStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileNoChangeRequestReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;

    public MobileNoChangeRequestReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    public ArrayList<KycDocument> requestInfoList;
    public JSONObject requestInfo, response;
    public JSONArray infoArray;

    @Override
    public void onReceive(Context context, Intent intent) {
        String stringResult = intent.getStringExtra("httpResponse");
        try {
            response = new JSONObject(stringResult);
            infoArray = response.getJSONArray("GetMobileNoChangeRequestInfoJsonResult");
            requestInfoList = new ArrayList<>();
            // If the array is empty, requestInfo stays null and nothing is passed to the fragment.
            requestInfo = null;
            // Each pass overwrites requestInfo, so only the last element survives. With entries A,
            // B and C, only C reaches the fragment.
            for (int i = 0;i< infoArray.length();i++) {
                requestInfo = infoArray.getJSONObject(i);
            }
            // The fragment is looked up by tag when the broadcast arrives. It has to be attached
            // under REQUESTSTATUS whenever a non-empty result comes in, or the call below fails.
            FragmentRequestStatus requestStatus = (FragmentRequestStatus) activity.getSupportFragmentManager().findFragmentByTag("REQUESTSTATUS");
            if (requestInfo != null) {
                requestStatus.showMobileDetails(requestInfo);
            }
        } catch (JSONException exception) {
            Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
