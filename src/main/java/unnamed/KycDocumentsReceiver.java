/*
 * Receives a broadcast holding an HTTP response and parses its GetKYCDocuments array into
 * label/code items in the activity's shared static menu list. It then binds that list to the KYC
 * fragment's proof spinner through a new adapter. The progress dialog is dismissed on both the
 * success and failure paths. Each item is also stored in the activity's selectedMenuItem, so after
 * the loop that field holds the last document.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentKycDocument;

import org.json.JSONArray;
import org.json.JSONObject;

public class KycDocumentsReceiver extends BroadcastReceiver {

    public JSONObject currentDocument;
    public final NavigationActivity activity;

    public KycDocumentsReceiver(NavigationActivity fragmentDashboard) {
        activity = fragmentDashboard;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reset before parsing, so a failed response still leaves a fresh empty item in
        // selectedMenuItem rather than an earlier one.
        activity.selectedMenuItem = new SelectableItem();
        String payResponse = intent.getStringExtra("httpResponse");
        System.out.println("BroadRespopnse-->" + payResponse);
        try {
            JSONObject mainObject = new JSONObject(payResponse);
            JSONArray Barray = mainObject
                    .getJSONArray("GetKYCDocuments");
            // Reached only after GetKYCDocuments parses; on failure the catch below dismisses the
            // dialog.
            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();
            System.out.println("Barray" + Barray);
            NavigationActivity.menuItems.clear();
            for (int i = 0; i < Barray.length(); i++) {
                currentDocument = Barray.getJSONObject(i);
                activity.selectedMenuItem = new SelectableItem();
                // DocCategory becomes the visible label and DocName the code. A missing key
                // throws, leaving the list partly filled and the spinner adapter unchanged.
                activity.selectedMenuItem.label = currentDocument.getString("DocCategory");
                activity.selectedMenuItem.code = currentDocument.getString("DocName");
                // menuItems is static and is cleared before the loop, so repeated broadcasts
                // replace its entries.
                NavigationActivity.menuItems.add(activity.selectedMenuItem);
            }
            activity.drawerHelper = new PlanAdapter2(activity.getApplicationContext(), NavigationActivity.menuItems);
            FragmentKycDocument.proofSpinner.setAdapter(activity.drawerHelper);
        } catch (Exception e) {
            if (NavigationActivity.progressDialog != null)
                NavigationActivity.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
