/*
 * Handles the broadcast that carries a pin-code lookup reply. It dismisses the shared progress
 * dialog and parses the JSON in the "httpResponse" extra. Each entry of the GetPinCodeDetails
 * array becomes a PinCodeArea, and the list goes to the fragment tagged CONTACT_DETAILS through
 * showAreas. An empty array shows an invalid-pincode toast instead, and a parse error or missing
 * key shows the exception message as a toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentContactDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinCodeReceiver extends BroadcastReceiver {
	public final MainActivity activity;
	public JSONArray pinCodeDetails;
	/**
	 * Parse state lives in fields and is overwritten on each broadcast.
	 */
	public JSONObject response, pinCodeItem;
	public ArrayList<PinCodeArea> details;
	public PinCodeArea detail;
	
	public PinCodeReceiver(MainActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The dialog is a static on NavigationActivity, so the null check covers the case where
		// none was created.
		ProgressDialog dialog = NavigationActivity.progressDialog;
		if (dialog != null) {
			dialog.dismiss();
		}
		String json = intent.getStringExtra("httpResponse");
		
		try {
			response = new JSONObject(json);
			pinCodeDetails = response.getJSONArray("GetPinCodeDetails");
			// A new list is built for every reply, so the areas from an earlier lookup never carry
			// over.
			details = new ArrayList<PinCodeArea>();
			if (pinCodeDetails.length() > 0) {
			for (int i = 0;i < pinCodeDetails.length(); i++) {
				detail = new PinCodeArea();
				pinCodeItem = pinCodeDetails.getJSONObject(i);
				// If any of the five keys is missing, getString throws a JSONException, which
				// drops the whole list and shows the error toast instead.
				detail.setArea(pinCodeItem.getString("Area"));
				detail.setCity(pinCodeItem.getString("City"));
				detail.setDistrict(pinCodeItem.getString("District"));
				detail.setPinCode(pinCodeItem.getString("PinCode"));
				detail.setStateName(pinCodeItem.getString("StateName"));
	            details.add(detail);
			}
			((FragmentContactDetails) activity.getSupportFragmentManager().findFragmentByTag("CONTACT_DETAILS")).showAreas(details);
			} else {
				Toast.makeText(activity, "Invalid Pincode, Please check the pincode", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
