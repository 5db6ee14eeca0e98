/*
 * Item-click handler for a policy options list. Position 0 opens a new-request screen and position
 * 1 opens a request-status screen for the given policy. Either screen replaces the content frame
 * and is pushed on the back stack. Both use the billing mode from the static
 * FragmentPolicyViewDetails.policyMode. Every tap, including positions past 1, closes the options
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;
import com.valvivio.slic.Fragment.FragmentRequestStatus;
import com.valvivio.slic.R;
import com.valvivio.slic.request.FragmentNewRequest;

public class PolicyItemClickListener3 implements AdapterView.OnItemClickListener {
    public final FragmentPolicyViewDetails details;
    public final String policyNumber;
    public final Dialog dialog;

    public PolicyItemClickListener3(FragmentPolicyViewDetails fragmentPolicyViewDetails, String policyNo,
                                    Dialog policyViewDialog) {
        this.details=fragmentPolicyViewDetails;
        this.policyNumber = policyNo;
        this.dialog = policyViewDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Fragment fragment;
        FragmentTransaction transaction;
        // The mode is read at click time, so it is whatever value the details screen last stored
        // in the static field.
        String memberBillingGroup = FragmentPolicyViewDetails.policyMode;

        if (position == 0) {
            new FragmentNewRequest();
            // The new request gets the policy number and mode plus fixed values: E, empty strings,
            // Add and Further Evaluation.
            fragment = FragmentNewRequest.newInstance(policyNumber, memberBillingGroup, "E", "", "Add", "",
                    "Further Evaluation");
            transaction = details.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment, "NEWREQUESTSTATUS");
            // The transaction is tagged and stacked under the same name, so Back pops this screen
            // off again.
            transaction.addToBackStack("NEWREQUESTSTATUS");
            transaction.commit();
        } else if (position == 1) {
            new FragmentRequestStatus();
            fragment = FragmentRequestStatus.newInstance(policyNumber, memberBillingGroup);
            transaction = details.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment, "REQUESTSTATUS");
            transaction.addToBackStack("REQUESTSTATUS");
            transaction.commit();
        }
        // The dialog is dismissed after either commit, and also when neither branch matched.
        dialog.dismiss();
    }
}
