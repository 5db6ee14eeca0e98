/*
 * Receives the mobile-number change request details and hands them to the request status screen.
 * The "GetMobileNoChangeRequestDetailsJsonResult" array is mapped entry by entry into KycDocument
 * objects when the first entry carries an empty ErrorMessage; otherwise a single-entry array shows
 * that message. The list is then passed to the fragment tagged "REQUESTSTATUS".
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentRequestStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestStatusReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONObject response;
    public JSONArray requestsArray;
    public ArrayList<KycDocument> items;
    public KycDocument currentItem;

    public RequestStatusReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String httpResponse = intent.getStringExtra("httpResponse");
        try {
            response = new JSONObject(httpResponse);

            requestsArray = response.getJSONArray("GetMobileNoChangeRequestDetailsJsonResult");
            // A fresh list is built for every broadcast, so earlier results are never merged in.
            items = new ArrayList<>();

            for (int index = 0; index < requestsArray.length(); index++) {
                JSONObject jObject = requestsArray.getJSONObject(index);

                currentItem = new KycDocument();


                // A non-empty error message on the first entry means the request failed
                if (requestsArray.getJSONObject(0)
                        .getString("ErrorMessage").equals("")) {
                    // Entry 0's ErrorMessage is already read with getString, which throws if it is
                    // missing, so this check only matters for later entries, whose missing message
                    // becomes an empty docType.
                    if (jObject.has("ErrorMessage")) {
                        currentItem.setDocType(jObject
                                .getString("ErrorMessage"));
                    } else {
                        currentItem.setDocType("");
                    }
                    // KycDocument setters carry request fields: ReqMainIssue goes to docNumber,
                    // RequestStatus to docImage, IncidentId to docTitle, PolicyNo to docExpiry,
                    // Approver to docCategory, Remarks to docIssuer, CustomerName to docSubtype
                    // and RequestType to docRemark.
                    currentItem.setDocNumber(jObject.getString("ReqMainIssue"));
                    currentItem
                            .setDocImage(jObject.getString("RequestStatus"));


                    currentItem.setDocTitle(jObject.getString("IncidentId"));
                    currentItem.setDocExpiry(jObject.getString("PolicyNo"));
                    currentItem.setDocCategory(jObject
                            .getString("Approver"));
                    currentItem.setDocIssuer(jObject.getString("Remarks"));
                    currentItem.setDocSubtype(jObject
                            .getString("CustomerName"));
                    currentItem.setDocRemark(jObject.getString("RequestType"));


                    items.add(currentItem);
                } else {
                    // The error toast appears only for a one-entry array; with more entries in the
                    // error case nothing is added and no message is shown.
                    if (requestsArray.length() == 1) {

                        Toast.makeText(
                                this.activity.getApplicationContext(),
                                requestsArray.getJSONObject(0).getString("ErrorMessage"),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }

            // The list is handed over even when empty, as for an empty array or the error case.
            FragmentRequestStatus existingFragment = (FragmentRequestStatus) activity
                    .getSupportFragmentManager().findFragmentByTag("REQUESTSTATUS");
            existingFragment.setRequests(items);
        } catch (JSONException e) {
            // A JSONException at any entry abandons the whole list: setRequests is not reached and
            // only the exception message is shown.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
