/*
 * Handles a tap by setting the claim fragment's claim type to "Claim Intimation" and replacing the
 * host activity's content frame with a new apply-now fragment built from that type.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentApplyNow;
import com.valvivio.slic.Fragment.FragmentClaim;
import com.valvivio.slic.R;

public class ClaimIntimationClickListener implements View.OnClickListener {
    public final FragmentClaim claimFragment;

    public ClaimIntimationClickListener(FragmentClaim claim) {
        this.claimFragment = claim;
    }

    @Override
    public void onClick(View v) {
        // This must run first, because the next line builds the new fragment from the value read
        // back through getClaimType.
        FragmentClaim.setClaimType(claimFragment, "Claim Intimation");

        FragmentApplyNow objFragment = FragmentApplyNow.newInstance(FragmentClaim.getClaimType(claimFragment));
        android.support.v4.app.FragmentManager ft = claimFragment.getActivity().getSupportFragmentManager();
        FragmentTransaction ftf = ft.beginTransaction();
        ftf.replace(R.id.content_frame, objFragment, "FRAGMENTCLAIMINTIMATION");
        // commit() schedules the replacement to run later; it is not applied immediately.
        ftf.commit();
    }

}
