/*
 * Adds the State field of each GetStateJsonResult entry in the httpResponse extra to the
 * address-change fragment's stateNames. It then dismisses the fragment's progress dialog and calls
 * showStateDialogFor.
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

public class StateListReceiver3 extends BroadcastReceiver {
    public final FragmentAddressChange fragment;

    public StateListReceiver3(FragmentAddressChange fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String resultvalue = intent.getStringExtra("httpResponse");
        try {
            JSONObject obj = new JSONObject(resultvalue);
            JSONArray jArray = obj.getJSONArray("GetStateJsonResult");
            JSONObject oc1;
            for (int i = 0; i < jArray.length(); i++) {
                oc1 = jArray.getJSONObject(i);
                // Names are added to the existing list, and nothing here clears it first, so
                // repeated replies accumulate entries.
                this.fragment.stateNames.add(oc1.getString("State"));
            }
            if (this.fragment.progressDialog != null)
                this.fragment.progressDialog.dismiss();
            FragmentAddressChange.showStateDialogFor(this.fragment);

        } catch (JSONException e) {
            // On a JSON error, only the message is toasted: the progress dialog stays open and
            // showStateDialogFor is not called.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
