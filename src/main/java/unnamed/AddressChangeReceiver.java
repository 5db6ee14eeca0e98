package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONObject;

public class AddressChangeReceiver extends BroadcastReceiver {

    public JSONObject response;
    public String addressChangeResult;

    public final NavigationActivity activity;

    public AddressChangeReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Dismissed before parsing so the dialog closes even when the reply is malformed and the
        // catch below handles the error.
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }

        String result = intent.getStringExtra("httpResponse");

        try {

            response = new JSONObject(result);
            addressChangeResult = response.getString("AddressChangeResult");
            // The reply reads "STATUS$message", and the dollar is escaped because split takes a
            // regex. "SUCCESS$Saved" gives ["SUCCESS", "Saved"]. With no dollar, index 1 throws
            // and the catch below shows a generic message.
            String[] responses = addressChangeResult.split("\\$");

            if (responses[0].equals("SUCCESS")) {
                Toast.makeText(activity, responses[1].toString(), Toast.LENGTH_LONG).show();
                activity.onBackPressed();
            } else {
                Toast.makeText(activity, responses[1].toString(), Toast.LENGTH_LONG).show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(activity, "Address change failed", Toast.LENGTH_LONG).show();
        }
    }
}
