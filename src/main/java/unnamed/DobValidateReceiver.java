/*
 * Receives the date-of-birth validation broadcast for the sum-assured screen. It parses the JSON
 * in the "httpResponse" extra, writes the returned age into the static age field and closes the
 * shared progress dialog. Any failure prints the trace, closes the dialog and shows a retry toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentSumAssuredCals;

import org.json.JSONObject;

public class DobValidateReceiver extends BroadcastReceiver {
    public final FragmentSumAssuredCals fragment;
    public JSONObject dobResponse;
    public String age;

    public DobValidateReceiver(FragmentSumAssuredCals fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String jsonData = intent.getStringExtra("httpResponse");
        System.out.println("BroadResponse-->" + jsonData);
        try {
            // Expects an object under "DOBValidate" with an "Age" string; a missing key or
            // unparsable body throws into the catch.
            dobResponse = new JSONObject(jsonData)
                    .getJSONObject("DOBValidate");
            age = dobResponse.getString("Age");
            // The age text is copied verbatim into the static view and also kept on this receiver.
            FragmentSumAssuredCals.ageField.setText(age);
            System.out.println("age-->>-->>" + age);
            if (FragmentSumAssuredCals.progressDialog != null) {
                FragmentSumAssuredCals.progressDialog.dismiss();
            }
        } catch ( Exception e) {
            e.printStackTrace();

            // The dialog is dismissed on the failure path too, so a bad response does not leave it
            // showing.
            ProgressDialog progressDialog = FragmentSumAssuredCals.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            Toast.makeText(context, "Please try after sometime", Toast.LENGTH_SHORT).show();

        }

    }
}
