/*
 * Receives the share-link response and either opens the share flow or reports an error. The
 * "GetShareURLResult" string from the JSON in "httpResponse" goes to the activity's shareText only
 * when it begins with "http"; any other value or any exception shows the unexpect_error toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import org.json.JSONObject;

public class ShareUrlReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONObject shareResponse;
    public String shareUrl;

    public ShareUrlReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The shared progress dialog is closed first, before parsing, so it closes whatever the
        // outcome.
        ProgressDialog progressDialog = NavigationActivity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        String response = intent.getStringExtra("httpResponse");

        try {
            shareResponse = new JSONObject(response);
            shareUrl = shareResponse.getString("GetShareURLResult");

            // The prefix test also accepts addresses starting with "https"; any other value, such
            // as an error text returned in place of an address, gets the error toast.
            if (shareUrl.startsWith("http")) {
                activity.shareText(shareUrl);
			            } else {
                Toast.makeText(
                        activity.getApplicationContext(),
                        activity.getResources().getString(
                                R.string.unexpect_error),
                        Toast.LENGTH_SHORT).show();
			            }

        } catch (Exception exp) {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.unexpect_error),
                    Toast.LENGTH_SHORT).show();
            exp.printStackTrace();
        }
    }
}
