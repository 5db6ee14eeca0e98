/*
 * Reacts to a tap on a request-status row by reading five values from the tapped entry in
 * status.requests. getDocTitle gives the request id, getDocExpiry the policy number,
 * getDocCategory the endorsement number, getDocImage the scheme code and getDocRemark the
 * comments. Only a scheme code equal to "Further Requirement", ignoring case, opens
 * FragmentNewRequest in content_frame; other rows do nothing.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentRequestStatus;
import com.valvivio.slic.R;
import com.valvivio.slic.request.FragmentNewRequest;

public class RequestItemClickListener implements AdapterView.OnItemClickListener {

	public final FragmentRequestStatus status;
	
	public RequestItemClickListener(FragmentRequestStatus fragment) {
		status = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		String requestedid = status.requests.get(position).getDocTitle();
		String policy_no = status.requests.get(position).getDocExpiry();
		String endtno = status.requests.get(position).getDocCategory();
		String schemecode = status.requests.get(position).getDocImage();
		String comments = status.requests.get(position).getDocRemark();

		if (schemecode.equalsIgnoreCase("Further Requirement")) {

			Fragment newRequest = new FragmentNewRequest();
			newRequest = FragmentNewRequest.newInstance(policy_no,
					FragmentRequestStatus.requestType, "D", requestedid,
					"Modify", comments, "Requirement Received");
			FragmentManager fragmentManager = status.getActivity()
					.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.content_frame, newRequest,
					"NEWREQUESTSTATUS");
			// The back-stack entry lets Back return to the status list.
			fragmentTransaction.addToBackStack("NEWREQUESTSTATUS");
			fragmentTransaction.commit();
		}

	}
}
