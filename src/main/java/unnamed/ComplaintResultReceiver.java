package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONObject;

public class ComplaintResultReceiver extends BroadcastReceiver {

	public JSONObject response;
	public String resultText;
	public final NavigationActivity activity;

	public ComplaintResultReceiver(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// The dialog is dismissed before parsing, so it closes even when the response is
		// unreadable.
		ProgressDialog dialog = NavigationActivity.progressDialog;
		if (dialog != null) {
			dialog.dismiss();
		}

		String res = intent.getStringExtra("httpResponse");
		try {
			response = new JSONObject(res);
			resultText = response
					.getString("PostComplaintDetailsJson_ComplaintResult");
			Log.i("TAG", "Result :  " + resultText);

			// The result text goes in as the second argument, with an empty first argument and
			// mode "C". Any parse failure skips the dialog and is logged and reported instead.
			activity.showConfirmationDialog("", resultText, "C");
		} catch (Exception e) {
			Log.e("TAG", "Unable to read complaint result", e);
			Toast.makeText(context, "Unable to read the server response.",
					Toast.LENGTH_LONG).show();
		}
	}
}
