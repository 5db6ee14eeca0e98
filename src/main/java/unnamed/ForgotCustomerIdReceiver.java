/*
 * Receives the forgot-customer-id HTTP reply as a broadcast and dismisses the shared progress
 * dialog. It then reads ForgotCustomerIdResult from the JSON. On success it confirms that a reset
 * was sent to the mobile; otherwise it shows the server's error text in a toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import org.json.JSONObject;

public class ForgotCustomerIdReceiver extends BroadcastReceiver {

	public JSONObject response;
	public String resultText;
	public final NavigationActivity activity;

	public ForgotCustomerIdReceiver(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		ProgressDialog dialog = NavigationActivity.progressDialog;
		if (dialog != null) {
			dialog.dismiss();
		}
		String res = intent.getStringExtra("httpResponse");
		String message;
		String errorText;
		try {
			response = new JSONObject(res);
			resultText = response.getString("ForgotCustomerIdResult");
			Log.i("TAG", "Result :  " + resultText);
			// The result is split on '$': the first token is the status and, on failure, the
			// second holds the message, so "FAIL$Invalid id" toasts "Invalid id".
			String tokens[] = resultText.split("\\$");

			// A bad response, a missing key or a failure with no second token ends in the catch,
			// which logs the error and shows a message.
			if (tokens[0].equals("SUCCESS")) {
				message = activity.getResources().getString(
						R.string.reset_pwd_sent_to_mobile);
				// Mode "F" and a blank second argument are passed straight to the activity's
				// dialog.
				activity.showConfirmationDialog(message, " ", "F");
			} else {
				errorText = tokens[1];
				Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Log.e("TAG", "Unable to read ForgotCustomerId response", e);
			Toast.makeText(activity, "Unable to process the request. Please try again.",
					Toast.LENGTH_LONG).show();

		}
	}
}
