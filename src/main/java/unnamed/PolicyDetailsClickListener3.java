/*
 * Click handler that opens the request dialog for the static FragmentPolicyViewDetails.policyNo,
 * the value last stored there, not one tied to this instance.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;

public class PolicyDetailsClickListener3 implements View.OnClickListener {
    public final FragmentPolicyViewDetails details;

    public PolicyDetailsClickListener3(FragmentPolicyViewDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.showRequestDialog(FragmentPolicyViewDetails.policyNo);
    }
}
