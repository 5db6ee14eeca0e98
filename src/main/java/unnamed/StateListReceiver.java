/*
 * Handles the state-list HTTP response broadcast for the address fragment. It appends each State
 * name from GetStateJsonResult to the fragment's StateNames, then dismisses any progress dialog
 * and shows the state dialog.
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

public class StateListReceiver extends BroadcastReceiver {
    public final FragmentsenAddress fragment;

    public StateListReceiver(FragmentsenAddress fragmentsenAddress) {
        this.fragment = fragmentsenAddress;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String httpResp = intent.getStringExtra("httpResponse");
        try {
            JSONArray jsonArray = new JSONObject(httpResp).getJSONArray("GetStateJsonResult");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Names are appended to whatever StateNames already holds, because this receiver
                // never clears the list.
                this.fragment.StateNames.add(jsonArray.getJSONObject(i).getString("State"));
            }
            if (this.fragment.progressDialog != null) {
                this.fragment.progressDialog.dismiss();
            }
            FragmentsenAddress.callShowStateDialog(this.fragment);
        } catch (JSONException e) {
            // On a JSON error the progress dialog stays open, because its dismissal comes after
            // the parsing loop.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
