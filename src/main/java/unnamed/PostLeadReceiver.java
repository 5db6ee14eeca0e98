package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Fragment.FragmentApplyNow;

import org.json.JSONObject;

/**
 * Receives the lead submission response broadcast and shows the result in the activity.
 */
public class PostLeadReceiver extends BroadcastReceiver {
    public String resultMessage;
    public JSONObject resultJson;
    public final MainActivity activity;

    public PostLeadReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The shared dialog is dismissed before parsing, so it closes even when the response is
        // malformed.
        if (MainActivity.progressDialog != null)
            MainActivity.progressDialog.dismiss();

        // The JSON response arrives in the "httpResponse" extra. The message is read from
        // "PostPortLeadDetJsonResult".
        String result = intent.getStringExtra("httpResponse");
        try {
            // Any exception is logged and reported with a toast. In that case the form fields are
            // not cleared.
            resultJson = new JSONObject(result);
            resultMessage = resultJson.getString("PostPortLeadDetJsonResult");
            Log.i("TAG", "Result :  " + resultMessage);
            Toast.makeText(activity, resultMessage, Toast.LENGTH_LONG).show();
            FragmentApplyNow.clearFields();

        } catch (Exception e) {
            Log.e("TAG", "Could not read lead submission response", e);
            Toast.makeText(activity, "Submission failed. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
