package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentClaim;
import com.valvivio.slic.Fragment.FragmentCliamStatus;
import com.valvivio.slic.R;

public class SecondClaimClickListener implements View.OnClickListener {
    public final FragmentClaim claimFragment;

    public SecondClaimClickListener(FragmentClaim claim) {
        this.claimFragment = claim;
    }

    @Override
    public void onClick(View v) {
        FragmentClaim.setClaimType(claimFragment, "Claim Status");

        FragmentCliamStatus objFragment = new FragmentCliamStatus();
        FragmentTransaction ftf = claimFragment.getActivity().getSupportFragmentManager().beginTransaction();
        // ClaimPolicyReceiver and ClaimStatusReceiver find the screen by this tag.
        ftf.replace(R.id.content_frame, objFragment, "CLAIMSTATUS");
        ftf.addToBackStack("CLAIMSTATUS");
        ftf.commit();
    }
}
