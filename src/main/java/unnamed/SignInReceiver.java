/*
 * Handles the sign-in broadcast by parsing the JSON held in the "httpResponse" extra. An empty
 * ErrorMessage counts as success: the user and session fields go into MyShriramActivity's static
 * fields and part of them into SharedPreferences, then the navigation activity is restarted. An
 * error mentioning "Version" fills the static fields without saving them and shows the exit
 * dialog. Any other error shows a toast and clears the Aadhaar fields.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentSignIn;

import org.json.JSONObject;

public class SignInReceiver extends BroadcastReceiver {
	public final NavigationActivity activity;

	/**
	 * Both hold the most recently parsed response and are replaced on each broadcast.
	 */
	public JSONObject ticketObject;
	public JSONObject responseHeader;

	public SignInReceiver(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// The dialog is dismissed before parsing, so it closes even when parsing fails.
		if (NavigationActivity.progressDialog != null) {
			NavigationActivity.progressDialog.dismiss();
		}

		String jsonString = intent.getStringExtra("httpResponse");

		try {

			ticketObject = new JSONObject(jsonString);

			responseHeader = ticketObject.getJSONObject("SignInAndGetTicketResult");

			Placeholder placeholder = new Placeholder();
			String errorMessage = "";

			// Only an empty ErrorMessage means success, and a missing key throws and lands in the
			// catch below.
			if (responseHeader.getString("ErrorMessage").equalsIgnoreCase("")) {

				MyShriramActivity.userId = responseHeader.getString("UserID");

				MyShriramActivity.userName = responseHeader.getString("UserName");
				MyShriramActivity.sessionId = responseHeader.getString("SessionID");
				MyShriramActivity.mobileNumber = responseHeader.getString("MobileNo");
				MyShriramActivity.emailId = responseHeader.getString("EmailId");
				MyShriramActivity.lastLoginDate = responseHeader.getString("LastlogIndte");

				MyShriramActivity.customerImageFlag = responseHeader.getString("CustImg");

				// The preferences file is named after the package and is private to the app.
				MyShriramActivity.sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = MyShriramActivity.sharedPreferences.edit();

				editor.putString("UserID", MyShriramActivity.userId);
				editor.putString("UserName", MyShriramActivity.userName);
				editor.putString("MobileNumber", MyShriramActivity.mobileNumber);
				editor.putString("EmailId", MyShriramActivity.emailId);
				// Both status flags are written as "Y" on every successful sign-in.
				editor.putString("LoginStatus", "Y");
				editor.putString("MPINStatus", "Y");

				// commit() writes to disk before returning, so the saved values are in place
				// before the activities are finished.
				editor.commit();

				// Every activity in this task is finished first and then a fresh
				// NavigationActivity is started, so the navigation screen starts with the new
				// session.
				ActivityCompat.finishAffinity(activity);

				Intent intent1 = new Intent(activity, NavigationActivity.class);

				activity.startActivity(intent1);

			} else {
				errorMessage = responseHeader.getString("ErrorMessage");

				// contains() is case-sensitive, so only the exact word "Version" takes the update
				// path.
				boolean myABool = errorMessage.contains("Version");
				if (myABool == true) {

					// On this path the session values are kept only in memory and are not written
					// to SharedPreferences.
					MyShriramActivity.forceUpdate = responseHeader.getString("ForceUpdate");
					MyShriramActivity.userId = responseHeader.getString("UserID");
					MyShriramActivity.userName = responseHeader.getString("UserName");

					MyShriramActivity.sessionId = responseHeader.getString("SessionID");
					MyShriramActivity.mobileNumber = responseHeader.getString("MobileNo");
					MyShriramActivity.emailId = responseHeader.getString("EmailId");
					MyShriramActivity.lastLoginDate = responseHeader.getString("LastlogIndte");

					activity.showExitDialog(errorMessage);

				} else {

					Toast toast = Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG);
					toast.show();
					// Other errors leave every static session field unchanged.
					FragmentSignIn.clearAadhaarFields();
				}

			}

		} catch (Exception e) {
			// A parse failure or missing key is printed, and the user is told that sign-in failed.
			e.printStackTrace();
			Toast.makeText(activity, "Sign in failed. Please try again.", Toast.LENGTH_LONG).show();

		}

	}
}
