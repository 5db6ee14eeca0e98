/*
 * Handles the broadcast carrying the state lookup response for the change-address dialog. Each
 * State value in the GetStateJsonResult array is appended to the dialog's state list, the progress
 * dialog is dismissed if there is one, and the state picker opens. A JSON error shows its message
 * as a short toast.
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

public class StateListReceiver2 extends BroadcastReceiver{
    public final ChangeAddressDialog dialog;
    public StateListReceiver2(ChangeAddressDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String value = intent.getStringExtra("httpResponse");

        JSONObject json = null;
        JSONArray jsonArray;

        try {
            json = new JSONObject(value);
            jsonArray = json.getJSONArray("GetStateJsonResult");
            for(int i=0;i<jsonArray.length();i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                dialog.states.add(jsonObject.getString("State"));

            }
            if (dialog.progressDialog != null)
                dialog.progressDialog.dismiss();

            // The picker opens only after the list is filled, so it shows every parsed state.
            ChangeAddressDialog.openStateDialog(dialog);

        } catch (JSONException e) {
            Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
}
