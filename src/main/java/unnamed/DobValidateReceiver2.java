/*
 * Receives the HTTP reply of a date-of-birth check and closes the fragment's progress dialog on
 * success or failure. It then copies the returned age into static fields of
 * FragmentPersonalDetails and MainActivity and into the age label. The reply is a JSON string in
 * the httpResponse extra, with the result object under DOBValidate.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Fragment.FragmentPersonalDetails;

import org.json.JSONObject;

public class DobValidateReceiver2 extends BroadcastReceiver {
    /**
     * Holds the DOBValidate object from the most recent reply that parsed, and is replaced on the
     * next one.
     */
    public JSONObject dobJson;
    public final FragmentPersonalDetails fragment;

    public DobValidateReceiver2(FragmentPersonalDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String strResponse = intent.getStringExtra("httpResponse");
        System.out.println("BroadRespopnse-->" + strResponse);
        // A missing extra, bad JSON or a missing key lands in the catch, which dismisses the
        // dialog and shows a retry toast.
        try {
            this.dobJson = new JSONObject(strResponse).getJSONObject("DOBValidate");
            if (this.fragment.progressDialog != null) {
                this.fragment.progressDialog.dismiss();
            }
            FragmentPersonalDetails.age = this.dobJson.getString("Age");
            // An empty age leaves the label and MainActivity.age untouched, though
            // FragmentPersonalDetails.age is still overwritten.
            if (!FragmentPersonalDetails.age.equalsIgnoreCase("")) {
                FragmentPersonalDetails.ageView.setText(FragmentPersonalDetails.age + " Yrs");
                MainActivity.age = FragmentPersonalDetails.age;
                // parseInt throws on an age that is not an integer, such as "35.5". Control then
                // goes to the catch after the label and MainActivity.age have already been set.
                FragmentPersonalDetails.selectedOption = Integer.parseInt(FragmentPersonalDetails.age);
            }
            System.out.println("age-->>-->>" + FragmentPersonalDetails.age);
        } catch (Exception e) {
            e.printStackTrace();
            if (this.fragment.progressDialog != null) {
                this.fragment.progressDialog.dismiss();
            }
            Toast.makeText(context, "Please try after sometime", Toast.LENGTH_SHORT).show();
        }
    }
}
