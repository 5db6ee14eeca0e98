package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentCliamStatus;
import com.valvivio.slic.Fragment.FragmentClaim;
import com.valvivio.slic.R;

/**
 * The claim screen's second card: opens claim status, tagged "CLAIMSTATUS" (its receivers look it
 * up by that tag), on the back stack.
 */
public class SecondClaimClickListener implements View.OnClickListener {
    public final FragmentClaim claimFragment;

    public SecondClaimClickListener(FragmentClaim claim) {
        this.claimFragment = claim;
    }

    @Override
    public void onClick(View v) {
        FragmentClaim.setClaimType(claimFragment, "Claim Status");
        FragmentTransaction ft = claimFragment.getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, new FragmentCliamStatus(), "CLAIMSTATUS");
        ft.addToBackStack(null);
        ft.commit();
    }
}
