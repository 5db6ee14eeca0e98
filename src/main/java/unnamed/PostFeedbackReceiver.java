package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONObject;

public class PostFeedbackReceiver extends BroadcastReceiver {
    public JSONObject response;
    public String result;
    public final NavigationActivity activity;

    public PostFeedbackReceiver(final NavigationActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The shared progress dialog is closed before parsing, so it closes even when parsing
        // fails.
        ProgressDialog dialog = NavigationActivity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        final String statusResponse = intent
                .getStringExtra("httpResponse");
        // A missing extra, bad JSON or a missing result key all land in the catch. A stack
        // trace is printed and a dialog tells the user the feedback could not be confirmed.
        try {
            response = new JSONObject(statusResponse);
            result = response
                    .getString("PostFeedbackDetailsJsonResult");
            Log.i("TAG", "Result :  " + result);


            // The result is shown with an empty title and "C" as the third argument.
            activity.showConfirmationDialog("", result, "C");


        } catch (final Exception ex) {
            ex.printStackTrace();
            activity.showConfirmationDialog("", "Unable to post feedback. Please try again.", "C");

        }


    }
}
