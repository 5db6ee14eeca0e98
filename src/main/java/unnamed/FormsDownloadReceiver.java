/*
 * Receives the claim and service forms reply as a broadcast and fills the download fragment's two
 * lists. It dismisses the fragment's static progress dialog and reads
 * GetClaimandserviceFormsResult. If ErrorMessage is empty, each entry of ClaimFormsdata and
 * ServiceFormsdata becomes an ExpandableItem holding the form name and URL. These items are
 * appended to the fragment's lists, and then the fragment is told to refresh. A non-empty
 * ErrorMessage is shown as a toast instead.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentDownload_Form;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class FormsDownloadReceiver extends BroadcastReceiver {
    public JSONObject result;
    public JSONArray claimForms, serviceForms;
    /**
     * Holds the last ErrorMessage read; an empty value means the reply carried data.
     */
    public String errorMessage = "";
    public final FragmentDownload_Form fragment;

    public FormsDownloadReceiver(FragmentDownload_Form instance) {
        fragment = instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String res = intent.getStringExtra("httpResponse");

		/* JSON Parsing starts here */
        try {
            if (FragmentDownload_Form.progressDialog != null) {
                FragmentDownload_Form.progressDialog.dismiss();
            }

            // A JSONException at any point skips the refresh, and the lists are left untouched.
            JSONObject jObj = new JSONObject(res);
            result = jObj
                    .getJSONObject("GetClaimandserviceFormsResult");
            errorMessage = result.getString("ErrorMessage");

            // Only an exactly empty ErrorMessage counts as success; even a single space is shown
            // as a toast.
            if (errorMessage.equalsIgnoreCase("")) {
                claimForms = result
                        .getJSONArray("ClaimFormsdata");
                serviceForms = result
                        .getJSONArray("ServiceFormsdata");
                ArrayList<ExpandableItem> claimList = new ArrayList<ExpandableItem>();
                ArrayList<ExpandableItem> serviceList = new ArrayList<ExpandableItem>();

                for (int i = 0; i < claimForms.length(); i++) {
                    JSONObject form = claimForms.getJSONObject(i);
                    // Each item is also left in the fragment's selectedGroup, so after both loops
                    // that field holds the last service form, or the last claim form if there are
                    // no service forms.
                    fragment.selectedGroup = new ExpandableItem();
                    fragment.selectedGroup.setFormName(form
                            .getString("FormName"));
                    fragment.selectedGroup.setFormUrl(form
                            .getString("FormNameURL"));
                    claimList.add(fragment.selectedGroup);

                }

                for (int i = 0; i < serviceForms.length(); i++) {
                    JSONObject form = serviceForms.getJSONObject(i);
                    fragment.selectedGroup = new ExpandableItem();
                    fragment.selectedGroup.setFormName(form
                            .getString("FormName"));
                    fragment.selectedGroup.setFormUrl(form
                            .getString("FormNameURL"));
                    serviceList.add(fragment.selectedGroup);

                }
                // Items are added to the existing lists rather than replacing them, so a repeated
                // reply appends duplicates; the lists only change once both arrays have parsed.
                fragment.claimFormItems.addAll(claimList);
                fragment.serviceFormItems.addAll(serviceList);
                FragmentDownload_Form.refreshList(fragment);
            } else {
                Toast.makeText(fragment.getActivity(), errorMessage,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "Unable to load forms.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
