/*
 * Receives the reply to an Aadhaar OTP check, closes the shared progress dialog, and reads the
 * first object of a JSON array. An empty ErrorMessage hands that object to the fragment in the
 * content frame to show the verified details. Otherwise, and on any failure, the OTP dialog is
 * dismissed and the number entry is shown again.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentAadhar;
import com.valvivio.slic.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the Aadhaar OTP check (action AADHARVERIFYOTP). The reply has the shape
 * AadharResponseReceiver reads; an empty ErrorMessage shows the verified details, otherwise the
 * message is toasted and the number can be entered again.
 */
public class AadharVerifyReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;
    public JSONObject responseObject;

    public AadharVerifyReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        String response = intent.getStringExtra("httpResponse");
        try {
            // Only the first element is read; an empty or non-array reply throws into the catch.
            responseObject = new JSONArray(response).getJSONObject(0);
            FragmentAadhar fragment = (FragmentAadhar) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // Success is signalled by an empty ErrorMessage string, not by a status field.
            if (responseObject.getString("ErrorMessage").equals("")) {
                fragment.showVerifiedDetails(responseObject);
            } else {
                Toast.makeText(activity.getApplicationContext(), responseObject.getString("ErrorMessage"), Toast.LENGTH_SHORT).show();
                // Static dialog, dismissed before the fragment switches back to entering the
                // number.
                FragmentAadhar.otpDialog.dismiss();
                fragment.showEnterLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FragmentAadhar.otpDialog.dismiss();
            // Looked up again with an instanceof check, so a different fragment in the frame skips
            // showEnterLayout instead of throwing a second time.
            Object current = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (current instanceof FragmentAadhar) {
                ((FragmentAadhar) current).showEnterLayout();
            }
            Toast.makeText(activity.getApplicationContext(), "Unable to verify OTP. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
