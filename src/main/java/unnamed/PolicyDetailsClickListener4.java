/*
 * Click handler that dismisses the policy-details dialog given at construction. It also keeps the
 * details fragment it was built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;

public class PolicyDetailsClickListener4 implements View.OnClickListener {


    public final FragmentPolicyViewDetails details;
    public final Dialog dialog;

    public PolicyDetailsClickListener4(FragmentPolicyViewDetails fragmentPolicyViewDetails,
                                       Dialog policyDetailsDialog) {
        this.details = fragmentPolicyViewDetails;
        this.dialog = policyDetailsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
