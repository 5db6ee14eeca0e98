/*
 * Handles the broadcast carrying the contact-us action types. It rebuilds the fragment's
 * complaintNames list from the Get_typeofaction_SLICResult array, then installs that list in
 * complaintTypeSpinner. The list is wrapped in NothingSelectedSpinnerAdapter, so the spinner
 * starts on a placeholder row. An empty reply and a JSON error both end in the same retry toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentContactUs;
import com.valvivio.slic.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactTypeReceiver extends BroadcastReceiver {
    public final FragmentContactUs fragment;
    public String response;
    public JSONObject rootObject;
    public JSONArray typesArray;
    public JSONObject itemObject;
    public String type;

    public ContactTypeReceiver(FragmentContactUs contactUsFragment) {
        this.fragment = contactUsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        response = intent.getStringExtra("httpResponse");
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        try {
            // The list is cleared before parsing, so an empty reply leaves it empty rather than
            // holding the previous types. Names added before a JSON error stay in it.
            fragment.complaintNames.clear();
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            if (!response.equalsIgnoreCase("")) {
                rootObject = new JSONObject(response);
                typesArray = rootObject.getJSONArray("Get_typeofaction_SLICResult");
                // Every element must carry TypeOfAction. For example, an array of three objects
                // yields three spinner entries in server order, and one missing field jumps to the
                // catch.
                for (int i = 0; i < typesArray.length(); i++) {
                    itemObject = typesArray.getJSONObject(i);
                    type = itemObject.getString("TypeOfAction");
                    fragment.complaintNames.add(type);
                }
                // A new adapter and wrapper are built on every broadcast, so the spinner's
                // selection resets to the placeholder each time.
                ArrayAdapter complaintAdapter = new ArrayAdapter(fragment.getActivity(),
                        android.R.layout.simple_list_item_1, fragment.complaintNames);
                fragment.complaintTypeSpinner.setAdapter(
                        new NothingSelectedSpinnerAdapter(
                                complaintAdapter,
                                R.layout.contact_spinner_row_nothing_selected,
                                fragment.getActivity()));
            } else {
                Toast.makeText(fragment.getActivity(), "Please try after sometime", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            Toast.makeText(fragment.getActivity(), "Please try after sometime", Toast.LENGTH_SHORT).show();
        }
    }
}
