/*
 * Handles an address-lookup response broadcast for FragmentsenAddress. It dismisses the fragment's
 * progress dialog, parses the JSON in the "httpResponse" extra into AddressItem entries, and
 * refills the fragment's pincode list in place, so the fragment and this receiver share one list.
 * It then either toasts that no record was found or asks the fragment to show a pincode picker
 * over that list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentsenAddress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressReceiver extends BroadcastReceiver {
    public final FragmentsenAddress fragment;

    public AddressReceiver(FragmentsenAddress address) {
        this.fragment = address;
    }

    @Override
    public void onReceive(Context context, Intent data) {
        String errmsg = "";
        if (fragment.progressDialog != null)
            fragment.progressDialog.dismiss();
        String response = data.getStringExtra("httpResponse");
        AddressItem ag = null;
        try {
            JSONObject json = new JSONObject(response);
            JSONArray addresss = json.getJSONArray("GetAddressDetailsResult");
            // Clearing happens only after the result array is found, so a response without it
            // keeps the old entries. A failure partway through leaves the rows parsed so far.
            FragmentsenAddress.getPincodeItems(fragment).clear();
            for (int j = 0; j < addresss.length(); j++) {
                ag = new AddressItem();
                JSONObject jo = addresss.getJSONObject(j);
                ag.city = jo.getString("City");
                ag.area = jo.getString("DistrictName");
                // Each row overwrites errmsg, so only the last row's ErrorMessage decides the
                // outcome below.
                errmsg = jo.getString("ErrorMessage");
                ag.state = jo.getString("StateName");
                // An empty Pincode becomes 0. A non-numeric one throws NumberFormatException,
                // which the handler below also catches.
                ag.pincode = !jo.getString("Pincode").equalsIgnoreCase("") ? Long.parseLong(jo.getString("Pincode")) : Long.parseLong("00");
                FragmentsenAddress.getPincodeItems(fragment).add(ag);
            }
            // With an empty array, errmsg stays empty and the list is empty, so neither the toast
            // nor the picker appears.
            if (!errmsg.equalsIgnoreCase("")) {
                Toast.makeText(fragment.getActivity(), "No record Found !", Toast.LENGTH_SHORT).show();
            } else {
                if (FragmentsenAddress.getPincodeItems(fragment).size() > 0) {
                    FragmentsenAddress.callShowPincodeDialog(fragment, FragmentsenAddress.getPincodeItems(fragment));
                }
            }
        } catch (JSONException | NumberFormatException ex) {
            Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
