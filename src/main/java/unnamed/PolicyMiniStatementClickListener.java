/*
 * Opens the mini statement for the policy shown in the details fragment. It stores the new
 * fragment in currentFragment and replaces content_frame with it under the tag "MINISTATEMENT".
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentMiniStatement;
import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;
import com.valvivio.slic.R;

public class PolicyMiniStatementClickListener implements View.OnClickListener {

    public final FragmentPolicyViewDetails fragment;

    public PolicyMiniStatementClickListener(FragmentPolicyViewDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new FragmentMiniStatement();
        // policyNo is a static field, so this reads whichever policy number was last stored there.
        fragment.currentFragment = FragmentMiniStatement.newInstance(FragmentPolicyViewDetails.policyNo);
        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment currentFragment = fragment.currentFragment;
        fragmentTransaction.replace(R.id.content_frame, currentFragment, "MINISTATEMENT");
        // The back-stack entry named "MINISTATEMENT" lets Back return to the policy details.
        fragmentTransaction.addToBackStack("MINISTATEMENT");
        fragmentTransaction.commit();
    }
}
