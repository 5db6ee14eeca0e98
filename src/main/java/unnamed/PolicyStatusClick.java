/*
 * Swaps the policy-status screen into the activity's content frame, tagged "POLICYSTATUS" and
 * added to the back stack so Back returns to the policy details.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentPolicyStatus;
import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;
import com.valvivio.slic.R;

public class PolicyStatusClick implements View.OnClickListener {

    public final FragmentPolicyViewDetails details;

    public PolicyStatusClick(FragmentPolicyViewDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // Stored on the details fragment's currentFragment before the transaction commits.
        details.currentFragment = FragmentPolicyStatus.newInstance("Policy Status");
        FragmentTransaction transaction = details.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, details.currentFragment, "POLICYSTATUS");
        transaction.addToBackStack("POLICYSTATUS");
        transaction.commit();
    }

}
