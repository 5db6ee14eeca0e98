/*
 * Handles a tap in the policy picker dialog: it closes the dialog, records the chosen policy
 * number on the payment fragment, and passes it with the POLICY_NO option to the fragment's
 * listener when a network is available.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentPremiumPayment;
import com.valvivio.slic.R;

import java.util.ArrayList;

public class PolicyItemClickListener implements AdapterView.OnItemClickListener {
   public final ArrayList policies;
   public final FragmentPremiumPayment payment;

   public PolicyItemClickListener(FragmentPremiumPayment payment, ArrayList policies) {
      this.payment = payment;
      this.policies = policies;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      FragmentPremiumPayment.loansDialog.dismiss();
      // The number is stored even when offline; the list entry at the position must be a
      // CustomerPolicy.
      this.payment.selectedPolicyNo = ((CustomerPolicy)this.policies.get(position)).getPolicyNo();
      if (!MyShriramActivity.networkStatus.equals("No Network")) {
         this.payment.listener.onOptionConfirmed(this.payment.selectedPolicyNo, "POLICY_NO");
      } else {
         MyShriramActivity.showMessage(this.payment.getActivity(), this.payment.getResources().getString(R.string.no_internet));
      }
   }
}
