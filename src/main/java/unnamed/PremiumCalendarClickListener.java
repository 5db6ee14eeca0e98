/*
 * Click handler that opens the premium calendar for the policy held in the static policyNo field,
 * replacing the content frame and adding the change to the back stack.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;
import com.valvivio.slic.Fragment.Fragment_Premium_Calender;
import com.valvivio.slic.R;

public class PremiumCalendarClickListener implements View.OnClickListener {

    public final FragmentPolicyViewDetails fragment;

    public PremiumCalendarClickListener(FragmentPolicyViewDetails details) {
        fragment = details;
    }

    @Override
    public void onClick(View v) {
        new Fragment_Premium_Calender();
        fragment.currentFragment = Fragment_Premium_Calender.newInstance(FragmentPolicyViewDetails.policyNo);
        FragmentTransaction fragmentTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // The tag lets the fragment be found later by name.
        fragmentTransaction.replace(R.id.content_frame, fragment.currentFragment, "PREMIUM_CALENDER");
        // The back-stack entry lets the back button return to the policy details.
        fragmentTransaction.addToBackStack("premium_calender");
        fragmentTransaction.commit();
    }
}
