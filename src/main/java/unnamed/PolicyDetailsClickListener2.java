/*
 * Click handler that asks the policy details fragment to fetch the policy whose number is held in
 * that class's static policyNo field.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;

public class PolicyDetailsClickListener2 implements View.OnClickListener {
    public final FragmentPolicyViewDetails details;

    public PolicyDetailsClickListener2(FragmentPolicyViewDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.fetchPolicy(FragmentPolicyViewDetails.policyNo);
    }
}
