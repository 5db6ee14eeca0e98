/*
 * Handles the KYC submission HTTP response broadcast. It dismisses the shared progress dialog and
 * reads the PostKYCDetInsJsonResult array. For each entry it either warns that the document was
 * already collected, or tells the KYC fragment in the content frame to submit its document and
 * reports success.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentKycDocument;
import com.valvivio.slic.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostKycReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONObject jsonObject;
    public String response;

    public PostKycReceiver(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        this.response = intent.getStringExtra("httpResponse");
        System.out.println("response==>" + this.response);
        try {
            JSONArray jsonArray = new JSONObject(this.response).getJSONArray("PostKYCDetInsJsonResult");
            System.out.println("Barray" + jsonArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                this.jsonObject = jsonArray.getJSONObject(i);
                // Each array entry is judged on its own, so a response with several entries can
                // show several toasts and call submitKycDocument more than once, while an empty
                // array does nothing.
                if (this.jsonObject.getString("ErrorStatus").equals("Document Already Collected")) {
                    System.out.println("ErrorMessage------------Document Already Collected------------------->");
                    Toast.makeText(this.activity, "Document Already Collected With Same Deatils ", Toast.LENGTH_LONG).show();
                } else {
                    System.out.println("SuccessMessage------------------------------->");
                    ((FragmentKycDocument) this.activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).submitKycDocument();
                    Toast.makeText(this.activity, "KYC Details Saved Successfully", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
