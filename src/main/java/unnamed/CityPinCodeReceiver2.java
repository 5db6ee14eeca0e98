/*
 * Receives the city pin-code lookup response, rebuilds the fragment's address list from it and
 * shows the pin-code picker. Each JSON row supplies the pin code, area and numeric city and state
 * codes. The city and state names come from the fragment's current selection and not from the
 * response.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentAddressChange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPinCodeReceiver2 extends BroadcastReceiver {

	public final FragmentAddressChange fragment;

	public CityPinCodeReceiver2(FragmentAddressChange frag) {
		this.fragment = frag;
	}
	@Override
	public void onReceive(Context context, Intent intent) {

		// The progress dialog is dismissed before parsing, so it closes on failure as well as on
		// success.
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}

		String jsonString = intent.getStringExtra("httpResponse");
		try {

			JSONObject ticketObject = new JSONObject(jsonString);
			JSONArray stateResult = ticketObject.getJSONArray("GetCityPinCodeJsonResult");
			// The list is emptied before refilling, so each response replaces the previous results
			// rather than adding to them.
			FragmentAddressChange.getAddressList(fragment).clear();
			for (int i = 0; i < stateResult.length(); i++) {

				AddressItem state = new AddressItem();

				JSONObject row = stateResult.getJSONObject(i);
				// Parsing C1 as a long drops any leading zeros, so a pin code such as "012345" is
				// stored as 12345.
				state.pincode = Long.parseLong(row.getString("C1"));
				state.area = row.getString("C2");
				state.city = FragmentAddressChange.getCityName(fragment);
				state.state = FragmentAddressChange.getStateName(fragment);
				// C3 and C4 must be decimal integers. A NumberFormatException is handled like a
				// JSONException below.
				state.cityCode = Long.parseLong(row.getString("C3"));
				state.stateCode = Long.parseLong(row.getString("C4"));

				FragmentAddressChange.getAddressList(fragment).add(state);
			}

			// The picker opens only when at least one row parsed. If a later row fails, the rows
			// added before it stay in the list but no dialog is shown.
			if (FragmentAddressChange.getAddressList(fragment).size() > 0) {
				FragmentAddressChange.showPincodeDialogFor(fragment, FragmentAddressChange.getAddressList(fragment));
			}
		} catch (JSONException | NumberFormatException e) {

			// The toast shows the raw exception message from the JSON or number parser.
			Toast toast = Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT);
			toast.show();
		}

	}
}
