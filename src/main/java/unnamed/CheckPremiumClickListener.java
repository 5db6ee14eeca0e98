package unnamed;

import android.content.Intent;
import android.view.View;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Fragment.FragmentInsuranceEligibleDetail;

/**
 * "Check premium" on the eligibility page: opens the premium calculator on the plan that matched
 * the product's name, as the premium calculator's plan list does.
 */
public class CheckPremiumClickListener implements View.OnClickListener {
    public final FragmentInsuranceEligibleDetail fragment;

    public CheckPremiumClickListener(FragmentInsuranceEligibleDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String planId = "";
        for (int i = 0; i < FragmentInsuranceEligibleDetail.policies.size(); i++) {
            if (FragmentInsuranceEligibleDetail.policies.get(i).getPlanName().equals(fragment.matchedName)) {
                planId = FragmentInsuranceEligibleDetail.policies.get(i).getPlanId();
            }
        }
        Intent planIntent = new Intent(fragment.getActivity(), MainActivity.class);
        planIntent.putExtra("Name", fragment.matchedName);
        planIntent.putExtra("PlanID", planId);
        fragment.startActivity(planIntent);
    }
}
