/*
 * Handles the broadcast carrying the request-document list for a FragmentNewRequest. It dismisses
 * the progress dialog, clears the fragment's sections and the static uploadedDocs list, then
 * parses each department entry into a KycDocument holding its child documents. The sections feed a
 * PlanAdapter4, wrapped in a NothingSelectedSpinnerAdapter for the fragment's spinner. In screen
 * mode "D" it also preselects the section whose request list matches the static requestType. A
 * non-empty ErrorMessage or a parse failure is shown as a toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.R;
import com.valvivio.slic.request.FragmentNewRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentListReceiver extends BroadcastReceiver {
    public final FragmentNewRequest request;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (this.request.progressDialog != null) {
            this.request.progressDialog.dismiss();
        }
        final String jsonstring = intent.getStringExtra("httpResponse");
        // Both lists are cleared before parsing, so an error response leaves them empty rather
        // than holding the previous results.
        this.request.sections.clear();
        FragmentNewRequest.uploadedDocs.clear();
        try {
            final JSONObject response = new JSONObject(jsonstring);
            final JSONObject result = response.getJSONObject("CRMRequestDocListResult");
            final String errorMsg = result.getString("ErrorMessage");
            // Only a response whose ErrorMessage is empty is parsed; otherwise the message is
            // shown and the cleared lists stay empty.
            if (errorMsg.equalsIgnoreCase("")) {
                final JSONArray details = result.getJSONArray("data");
                for (int i = 0; i < details.length(); ++i) {
                    final JSONObject section = details.getJSONObject(i);
                    // selectedDoc and pendingDoc are fields on the fragment used as scratch slots;
                    // after the loops they still point at the last section and document parsed.
                    this.request.selectedDoc = new KycDocument();
                    this.request.selectedDoc.setDocCountry(section.getString("Department"));
                    this.request.selectedDoc.setDocState(section.getString("RequestList"));
                    final JSONArray documents = section.getJSONArray("Doc");
                    for (int docIndex = 0; docIndex < documents.length(); ++docIndex) {
                        final JSONObject document = documents.getJSONObject(docIndex);
                        this.request.pendingDoc = new KycDocument();
                        this.request.pendingDoc.setDocumentName(document.getString("DocList"));
                        this.request.pendingDoc.setDocFk(document.getString("DocFk"));
                        // The Mandatory and Uploaded flags are stored in the docPath and
                        // docTextValue slots of KycDocument.
                        this.request.pendingDoc.setDocPath(document.getString("Mandatory"));
                        this.request.pendingDoc.setDocTextValue(document.getString("Uploaded"));
                        this.request.selectedDoc.subDocuments.add(this.request.pendingDoc);
                    }
                    this.request.sections.add(this.request.selectedDoc);
                }
                this.request.documentStore = new PlanAdapter4(this.request.getActivity(), this.request.sections);
                FragmentNewRequest.getSpinner(this.request).setAdapter(new NothingSelectedSpinnerAdapter(this.request.documentStore, R.layout.contact_spinner_row_nothing_selected, this.request.getActivity()));
                if (FragmentNewRequest.screenMode.equalsIgnoreCase("D")) {
                    // If several sections match, the loop keeps going and the last match wins the
                    // spinner selection, selectedSection and request list; a single match at index
                    // 2 sets selectedSection to 2.
                    for (int i = 0; this.request.sections.size() > i; ++i) {
                        if (FragmentNewRequest.requestType.equalsIgnoreCase(this.request.sections.get(i).getDocState())) {
                            // position 0 of the spinner is the "nothing selected" row
                            FragmentNewRequest.getSpinner(this.request).setSelection(i + 1);
                            this.request.selectedSection = i;
                            this.request.setRequestList(this.request.sections.get(i).subDocuments);
                        }
                    }
                }
            }
            else {
                Toast.makeText(this.request.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e) {
            // A missing key or malformed JSON lands here; sections added before the failure stay
            // in the list, but no adapter is set.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public DocumentListReceiver(final FragmentNewRequest request) {
        this.request = request;
    }
}
