/*
 * Handles a spinner selection on the new-request fragment. It acts only while the fragment's
 * loading flag is set and a position above 0 is chosen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.request.FragmentNewRequest;

public class RequestSpinnerListener implements AdapterView.OnItemSelectedListener
{
    public final FragmentNewRequest request;

    public RequestSpinnerListener(FragmentNewRequest fragment)
    {
        this.request = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
    {
        if(this.request.loading && position > 0)
        {
            FragmentNewRequest.getRemarks(this.request).setText("");

            // Position 0 is skipped, so row n maps to sections index n-1. For example, position 3
            // selects section 2.
            this.request.selectedSection = position - 1;
            FragmentNewRequest.requestType = this.request.sections.get(this.request.selectedSection).getDocState();
            FragmentNewRequest.department = this.request.sections.get(this.request.selectedSection).getDocCountry();
            // The static upload list is emptied before the new section's sub-documents are shown.
            FragmentNewRequest.uploadedDocs.clear();
            this.request.setRequestList(this.request.sections.get(this.request.selectedSection).subDocuments);
            // Clearing the flag makes later selections do nothing until something sets loading
            // again.
            this.request.loading = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0)
    {
    }
}
