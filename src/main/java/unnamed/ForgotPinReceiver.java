/*
 * Handles the forgot-PIN reply broadcast. ForgotMPinResult is read from the httpResponse JSON and
 * split on '$'. A SUCCESS code opens the activity's confirmation dialog telling the user a reset
 * was sent to the mobile. Any other code shows the text after the '$' in a toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import org.json.JSONObject;

public class ForgotPinReceiver extends BroadcastReceiver {

	public JSONObject response; 
	public String message;
	
	public final NavigationActivity activity;
	
	public ForgotPinReceiver(NavigationActivity a) {
		activity = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Dismissed before parsing, so the dialog closes even when the reply cannot be handled.
		if(NavigationActivity.progressDialog != null) NavigationActivity.progressDialog.dismiss();
		
		String serverResponse = intent.getStringExtra("httpResponse");

		try {

			response = new JSONObject(serverResponse);

			message = response.getString("ForgotMPinResult");
			Log.i("TAG", "Result :  " + message);
			// The '$' is escaped because split takes a regex; "ERROR$Invalid" gives ["ERROR",
			// "Invalid"].
			String[] message_code = message.split("\\$");

			if (message_code[0].equals("SUCCESS")) {
				
				activity.showConfirmationDialog(activity.getResources().getString(R.string.reset_pwd_sent_to_mobile), " ", "F");
				
			} else {
				
				// A result without a $ part throws here, and the catch below reports it.
				Toast.makeText(activity, message_code[1], Toast.LENGTH_LONG).show();
				
			}
		} catch (Exception ex) {
			Log.e("TAG", "Forgot PIN response could not be handled", ex);
			Toast.makeText(activity, "Unable to process the server response. Please try again.", Toast.LENGTH_LONG).show();
		}
	}
}
