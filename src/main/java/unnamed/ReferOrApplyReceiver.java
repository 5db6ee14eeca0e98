/*
 * Handles the broadcast that carries the reply to a refer-a-friend or apply-now submission. After
 * it dismisses the shared progress dialog, it reads PostPortLeadDetJsonResult from the JSON in the
 * "httpResponse" extra and shows it as a toast. It then clears the refer form if
 * NavigationActivity's payment ref for this activity is "Refer", and the apply form otherwise.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentApplyNow;
import com.valvivio.slic.Fragment.FragmentReferFriend;

import org.json.JSONObject;

public class ReferOrApplyReceiver extends BroadcastReceiver {
	public final NavigationActivity activity;
	public JSONObject response;
	public String resultMessage;
	
	public ReferOrApplyReceiver(NavigationActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onReceive(Context context, Intent intent) {
		ProgressDialog dialog = NavigationActivity.progressDialog;
		if (dialog != null) {
			dialog.dismiss();
		}
		String json = intent.getStringExtra("httpResponse");
		
		// If any step throws, a failure toast is shown and no form is cleared.
		try {
			response = new JSONObject(json);
			// getString throws if the key is absent, so no toast with a result message is shown in
			// that case.
			resultMessage = response.getString("PostPortLeadDetJsonResult");
			Log.i("TAG", "Result :  " + resultMessage);
			Toast.makeText(activity, resultMessage, Toast.LENGTH_LONG).show();
			// The comparison is exact and case-sensitive, so "refer" or any other value clears the
			// apply form.
			if (NavigationActivity.getPaymentRef(activity).equals("Refer")) {
				// clearFields is called statically, so no fragment instance is looked up here.
				FragmentReferFriend.clearFields();
			} else {
				FragmentApplyNow.clearFields();
			}
		} catch (Exception e) {
			Log.e("TAG", "Could not read refer or apply response", e);
			Toast.makeText(activity, "Submission failed. Please try again.", Toast.LENGTH_LONG).show();
		}
	}
}
