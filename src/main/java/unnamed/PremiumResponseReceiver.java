/*
 * Receives a premium lookup reply. It closes the activity's shared progress dialog, parses the
 * httpResponse extra as JSON and checks the first PremiumInfo entry. A non-empty ErrorMessage is
 * shown as a short toast. Otherwise the raw response text goes to
 * NavigationActivity.parsePremiumPayments, and JSON parsing errors are shown as a toast of the
 * exception message.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PremiumResponseReceiver extends BroadcastReceiver {


    public final NavigationActivity context;

    public PremiumResponseReceiver(NavigationActivity activity){
        this.context = activity;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {

        if(NavigationActivity.progressDialog != null){
            NavigationActivity.progressDialog.dismiss();
        }

        String premiumResponse = intent.getStringExtra("httpResponse");

        try {

            JSONObject object= new JSONObject(premiumResponse);


                JSONArray jsonArray=object.getJSONArray("PremiumInfo");
                Log.d("jsonarray", jsonArray.toString());
                // Only the first entry is checked. An empty PremiumInfo array, a missing key or a
                // missing ErrorMessage throws JSONException, which ends in the catch toast, so the
                // reply must carry ErrorMessage even when it is empty.
                JSONObject jobj=jsonArray.getJSONObject(0);
                Log.d("e",jobj.toString());
                if(!jobj.getString("ErrorMessage").equals("")){
                    Toast.makeText(context.getApplicationContext(), jobj.getString("ErrorMessage"),
                            Toast.LENGTH_SHORT).show();

                }
                else{

                    if (NavigationActivity.progressDialog != null) {
                        NavigationActivity.progressDialog.dismiss();
                    }
                    // The full response string is passed, not the extracted object, so
                    // parsePremiumPayments parses it again itself.
                    context.parsePremiumPayments(premiumResponse);
                }

        }catch(JSONException e){
            // This toast uses the receiver's context, while the server error toast uses the
            // activity's application context.
            Toast.makeText(receiverContext,e.getMessage(),Toast.LENGTH_SHORT).show();
        }


    }

}
