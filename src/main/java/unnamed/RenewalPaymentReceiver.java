/*
 * Handles a broadcast HTTP response for renewal payment by reading its RenewalPaymentOption
 * object. When there is no error message and the URL is non-empty, the URL is opened in a browser;
 * otherwise a toast is shown. The parsed object, error text and URL stay in public fields after
 * each call.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class RenewalPaymentReceiver extends BroadcastReceiver {

    public JSONObject renewalOption;
    public String renewalPaymentUrl = "";
    public String errorMessage = "";
    public final NavigationActivity activity;
    public JSONArray products;

    public RenewalPaymentReceiver(NavigationActivity fragmentPremiumPayment) {
        activity = fragmentPremiumPayment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extract data included in the Intent
        String quoteResponse = intent.getStringExtra("httpResponse");

        try {

            // A null or unparsable response, or any missing key, throws into the catch
            // below, which logs it and asks the user to try again.
            renewalOption = new JSONObject(quoteResponse).getJSONObject("RenewalPaymentOption");

            // Both keys must exist. An empty string in either is treated as absent by the checks
            // below.
            errorMessage = renewalOption.getString("ErrorMessage");

            renewalPaymentUrl = renewalOption.getString("RenewalPaymentOptionURL");

            // Error text wins: a non-empty ErrorMessage is shown as is, even when a URL is
            // present. An empty message with an empty URL gives the generic retry toast.
            if (errorMessage.equalsIgnoreCase("")) {

                if (!renewalPaymentUrl.equalsIgnoreCase("")) {

                    Intent intentOpenLink = new Intent(Intent.ACTION_VIEW, Uri.parse(renewalPaymentUrl));
                    intentOpenLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Chrome is tried first by package name. If no activity matches, the package
                    // is cleared and the same intent is sent again so any browser can take it. A
                    // second ActivityNotFoundException reaches the outer catch and shows the retry
                    // toast.
                    intentOpenLink.setPackage("com.android.chrome");
                    try {
                        activity.startActivity(intentOpenLink);
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser presumably not installed so allow user to choose instead
                        intentOpenLink.setPackage(null);
                        activity.startActivity(intentOpenLink);
                    }

                }else {
                    Toast.makeText(this.activity.getApplicationContext(), "Please try after sometime", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.activity.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }

            if (products != null) {
                Log.i("Total Products added", "" + products.length());
            }

        } catch (Exception e) {
            Log.e("RenewalPaymentReceiver", "Renewal payment response could not be handled", e);
            Toast.makeText(this.activity.getApplicationContext(), "Please try after sometime", Toast.LENGTH_SHORT).show();
        }

    }
}
