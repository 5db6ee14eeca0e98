/*
 * Opens the apply-now screen for the plan held in MainActivity.planName, replacing the fragment in
 * the activity's frame container.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Fragment.FragmentApplyNow;
import com.valvivio.slic.Fragment.FragmentPremium;
import com.valvivio.slic.R;

public class BuyPremiumClickListener implements View.OnClickListener {
    public final FragmentPremium fragment;

    public BuyPremiumClickListener(FragmentPremium fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Stores the plan on the premium fragment first, and the new fragment then reads that
        // stored value.
        fragment.selectedPlanName = MainActivity.planName;

        // The local variable shadows the field, hence this.fragment below.
        FragmentApplyNow fragment = FragmentApplyNow.newInstance("Buy Life Insurance", "PremiumActivity", this.fragment.selectedPlanName);
        FragmentTransaction ft = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment, "FRAGMENTPREMIUMAPPLYNOW");
        ft.commit();
    }
}
