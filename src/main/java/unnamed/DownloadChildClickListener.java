/*
 * Opens the document behind a tapped child of the download list. The child is found by taking the
 * group at groupPosition from form.groups and using it as the key into form.children. Its form
 * name and URL go into the fragment's static lastResponse and lastError fields. A non-empty URL is
 * opened with ACTION_VIEW; an empty one shows a retry toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentDownload_Form;

public class DownloadChildClickListener implements ExpandableListView.OnChildClickListener {

	public final FragmentDownload_Form form;
	
	public DownloadChildClickListener(FragmentDownload_Form fragment) {
		form = fragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		
		FragmentDownload_Form.lastResponse = form.children.get(
				form.groups.get(groupPosition)).get(childPosition).getFormName();

		FragmentDownload_Form.lastError = form.children.get(
				form.groups.get(groupPosition)).get(childPosition).getFormUrl();

		if (!FragmentDownload_Form.lastError.equalsIgnoreCase("")) {

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FragmentDownload_Form.lastError));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setPackage("com.android.chrome");
			try {
				form.startActivity(intent);
			} catch (ActivityNotFoundException ex) {
				// Chrome not available: launch without a preferred package
				intent.setPackage(null);
				form.startActivity(intent);
			}

		} else {
			Toast.makeText(form.getActivity(), "Please try after sometime", Toast.LENGTH_SHORT).show();			
		}
		
		// Returning false leaves the click unconsumed, so the list's default child handling still
		// runs.
		return false;
	}

}
