/*
 * Receives the reply to saving the verified Aadhaar details, closes the shared progress dialog,
 * and toasts the server's message. When the status part of UpdateAadharResult is SUCCESS, the
 * fragment in the content frame hides its Save button.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentAadhar;
import com.valvivio.slic.R;

import org.json.JSONObject;

/**
 * Handles the save of the verified Aadhaar details (action UPDATEAADHAR): the server's message is
 * toasted; on success the Save button is hidden.
 */
public class AadharUpdateReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;
    public String result;

    public AadharUpdateReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        String response = intent.getStringExtra("httpResponse");
        try {
            result = new JSONObject(response).getString("UpdateAadharResult");
            String[] parts = result.split("\\$");
            // Toasts the text after the '$' when there is one, otherwise the whole result:
            // "SUCCESS$Saved" shows "Saved", "FAILED" shows "FAILED".
            Toast.makeText(activity.getApplicationContext(), parts.length > 1 ? parts[1] : result, Toast.LENGTH_SHORT).show();
            // The cast throws if the content frame holds another fragment, which lands in the
            // catch after the message was already shown.
            if (parts[0].equals("SUCCESS")) {
                ((FragmentAadhar) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).saveButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Unparsable replies also end here, with the generic message only.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Unable to save Aadhaar details. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
