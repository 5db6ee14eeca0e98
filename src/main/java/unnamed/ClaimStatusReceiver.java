/*
 * Turns the broadcast HTTP response into claim payments for the claim-status screen. onReceive
 * dismisses the shared progress dialog and parses the "httpResponse" extra as JSON. It maps each
 * GetPolicyClaimInfo entry to a ClaimPayment and hands the list to the fragment tagged
 * CLAIMSTATUS; JSON errors appear as a short toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentCliamStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimStatusReceiver extends android.content.BroadcastReceiver {
    public final com.valvivio.slic.Activity.NavigationActivity activity;
    public JSONObject response;
    public JSONArray claimArray;
    public ArrayList<unnamed.ClaimPayment> claims;
    public unnamed.ClaimPayment claim;

    public ClaimStatusReceiver(com.valvivio.slic.Activity.NavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        String responseString = intent.getStringExtra("httpResponse");
        ProgressDialog pd = NavigationActivity.progressDialog;
        // The dialog is dismissed before parsing, so it closes even when the response fails to
        // parse.
        if (pd != null) {
            pd.dismiss();
        }
        try {

            response = new JSONObject(responseString);
            claimArray = response.getJSONArray("GetPolicyClaimInfo");
            claims = new ArrayList<unnamed.ClaimPayment>();
            // All eight keys are read with getString, so one missing key throws JSONException and
            // no list reaches the fragment; an empty array passes an empty list.
            for (int i = 0; i < claimArray.length(); i++) {
                JSONObject r = claimArray.getJSONObject(i);
                claim = new unnamed.ClaimPayment();
                claim.setBatchNo(r.getString("BatchNo"));
                claim.setGrossAmount(r.getString("GrossAmount"));
                claim.setNetAmount(r.getString("NetAmount"));
                claim.setPayDate(r.getString("PayDt"));
                claim.setPayMode(r.getString("paymode"));
                claim.setPayType(r.getString("PayType"));
                claim.setRequestDate(r.getString("Reqdt"));
                claim.setTransferDate(r.getString("TransferDate"));


                claims.add(claim);
            }


            // The fragment is found by its tag "CLAIMSTATUS" in the activity's support fragment
            // manager.
            FragmentCliamStatus claimStatus = (FragmentCliamStatus) activity.getSupportFragmentManager().findFragmentByTag("CLAIMSTATUS");
            claimStatus.showClaims(claims);


        } catch (JSONException e) {
            Toast.makeText(ctx, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
