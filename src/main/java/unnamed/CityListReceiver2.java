/*
 * Handles the broadcast carrying the city lookup response for the change-address dialog. It reads
 * the GetCityStateJsonResult array, appends each City value to the dialog's city list, dismisses
 * the progress dialog if there is one and opens the city picker. A JSON error also dismisses the
 * progress dialog and shows the exception message as a short toast.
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

public class CityListReceiver2 extends BroadcastReceiver {
    public final ChangeAddressDialog dialog;
    public CityListReceiver2(ChangeAddressDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String value = intent.getStringExtra("httpResponse");

        JSONObject json = null;
        JSONArray jsonArray;

        try {
            json = new JSONObject(value);
            jsonArray = json.getJSONArray("GetCityStateJsonResult");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Cities are added to the existing list; nothing here clears it first.
                dialog.cities.add(jsonObject.getString("City"));
            }
            if (dialog.progressDialog != null)
                dialog.progressDialog.dismiss();
            ChangeAddressDialog.openCityDialog(dialog);

        } catch (JSONException e) {
            if (dialog.progressDialog != null)
                dialog.progressDialog.dismiss();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
