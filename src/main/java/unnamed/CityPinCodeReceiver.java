/*
 * Broadcast receiver that turns the HTTP response in the intent's httpResponse extra into pincode
 * entries for the change-address dialog. It closes the dialog's progress indicator and rebuilds
 * the dialog's shared pincode list from the GetCityPinCodeJsonResult array. It opens the pincode
 * picker only when at least one entry was parsed, and shows any parse failure as a short toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Fragment.ChangeAddressDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPinCodeReceiver extends BroadcastReceiver {

    public final ChangeAddressDialog dialog;

    public CityPinCodeReceiver(ChangeAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dismissed before parsing, so the spinner closes whether parsing succeeds or fails.
        if (this.dialog.progressDialog != null) {
            this.dialog.progressDialog.dismiss();
        }
        String str = intent.getStringExtra("httpResponse");

        try {
            JSONArray pinListArray = new JSONObject(str).getJSONArray("GetCityPinCodeJsonResult");
            // Cleared first, so a repeated lookup replaces the previous results instead of
            // appending to them.
            ChangeAddressDialog.getPincodes(this.dialog).clear();
            int len = pinListArray.length();
            for (int i = 0; i < len; i++) {
                AddressItem item = new AddressItem();
                JSONObject obj = pinListArray.getJSONObject(i);

                item.pincode = Long.parseLong(obj.getString("C1"));
                item.area = obj.getString("C2");
                // City and state names come from the dialog's current selection, not from the
                // response.
                item.city = ChangeAddressDialog.getSelectedCity(this.dialog);
                item.state = ChangeAddressDialog.getSelectedState(this.dialog);
                // A non-numeric C3 or C4 throws NumberFormatException, which the handler below
                // also catches.
                item.cityCode = Long.parseLong(obj.getString("C3"));
                item.stateCode = Long.parseLong(obj.getString("C4"));
                ChangeAddressDialog.getPincodes(this.dialog).add(item);
            }

            if (ChangeAddressDialog.getPincodes(this.dialog).size() > 0) {
                ChangeAddressDialog.openPincodeDialog(this.dialog, ChangeAddressDialog.getPincodes(this.dialog));
            }
        } catch (JSONException | NumberFormatException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
