package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentContactUs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the broadcast holding the HTTP response for complaint action subtypes and closes the
 * fragment's progress dialog. It then rebuilds the fragment's complaintSubNames from the
 * TypeOfAction field of each entry in the Get_typeofactionSubtype_SLICResult array and sets a new
 * simple list adapter on the subtype spinner. An empty response or malformed JSON shows a retry
 * toast instead.
 */
public class TypeOfActionReceiver extends BroadcastReceiver {
    public final FragmentContactUs contactUsFragment;
    /**
     * Parse state lives in fields rather than locals, so after a broadcast these hold the values
     * from the last entry read.
     */
    public JSONArray items;
    public JSONObject currentItem;
    public String response;
    public String typeOfAction;

    public TypeOfActionReceiver(FragmentContactUs fragment) {
        this.contactUsFragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        response = intent.getStringExtra("httpResponse");
        ProgressDialog dialog = contactUsFragment.progressDialog;
        if (dialog != null)
            dialog.dismiss();
        try {
            // Clearing first means each broadcast replaces the subtype names instead of appending
            // to them.
            contactUsFragment.complaintSubNames.clear();
            if (contactUsFragment.progressDialog != null) {
                contactUsFragment.progressDialog.dismiss();
            }
            if (!response.equalsIgnoreCase("")) {

                JSONObject object = new JSONObject(response);
                items = object.getJSONArray("Get_typeofactionSubtype_SLICResult");
                // For example, two objects whose TypeOfAction values are A and B give the list [A,
                // B] in array order. An entry without that key throws JSONException, which ends
                // the loop and shows the toast while keeping the names already added.
                for (int i = 0; i < items.length(); i++) {
                    currentItem = items.getJSONObject(i);
                    typeOfAction = currentItem.getString("TypeOfAction");
                    contactUsFragment.complaintSubNames.add(typeOfAction);
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(contactUsFragment.getActivity(), android.R.layout.simple_list_item_1, contactUsFragment.complaintSubNames);
                contactUsFragment.complaintSubTypeSpinner.setAdapter(arrayAdapter);
            }
            else{
                Toast.makeText(contactUsFragment.getActivity(), "Please try after sometime", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(context, "Please try after sometime", Toast.LENGTH_SHORT).show();
        }
    }
}
