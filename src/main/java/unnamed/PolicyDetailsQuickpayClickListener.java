/*
 * Opens the quick-pay screen for the policy shown in the details fragment. It clears the shared
 * quickPayActive flag, builds the quick-pay fragment for the static policyNo, keeps it in the
 * details fragment's currentFragment, and swaps it into content_frame.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;
import com.valvivio.slic.Fragment.FragmentQuickpay;
import com.valvivio.slic.R;

public class PolicyDetailsQuickpayClickListener implements View.OnClickListener {

    public final FragmentPolicyViewDetails fragment;

    public PolicyDetailsQuickpayClickListener(FragmentPolicyViewDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        NavigationActivity.quickPayActive = false;

        new FragmentQuickpay();
        fragment.currentFragment = FragmentQuickpay.newInstance(FragmentPolicyViewDetails.policyNo);

        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment currentFragment = fragment.currentFragment;
        fragmentTransaction.replace(R.id.content_frame, currentFragment, "PAYQUICK");
        // Adding it to the back stack under "PAYQUICK" lets Back return to the policy details.
        fragmentTransaction.addToBackStack("PAYQUICK");
        fragmentTransaction.commit();
    }
}
