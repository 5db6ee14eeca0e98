/*
 * Broadcast receiver that parses a city lookup reply from the intent's httpResponse extra and adds
 * each City value to the address-change fragment's cityNames list. It then opens the fragment's
 * city dialog. If the JSON does not parse, it shows the parse error as a toast instead. On both
 * paths it first dismisses the fragment's progress dialog when one exists.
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

public class CityStateReceiver extends BroadcastReceiver {

    public final FragmentAddressChange fragment;

    public CityStateReceiver(FragmentAddressChange fragmentAddressChange) {
        this.fragment = fragmentAddressChange;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String result = intent.getStringExtra("httpResponse");
        try {
            JSONObject obj = new JSONObject(result);
            JSONArray cityArray = obj.getJSONArray("GetCityStateJsonResult");

            for (int i = 0; i < cityArray.length(); i++) {
                JSONObject cityObject = cityArray.getJSONObject(i);
                // Names are appended to the fragment's existing list, in the order the reply's
                // array gives them.
                fragment.cityNames.add(cityObject.getString("City"));
            }
            if(fragment.progressDialog!=null){
                fragment.progressDialog.dismiss();
            }

            // The dialog opens only after every city has been added and the spinner has been
            // dismissed.
            FragmentAddressChange.showCityDialogFor(fragment);
        } catch (JSONException e) {
            if(fragment.progressDialog!=null){
                fragment.progressDialog.dismiss();
            }
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
