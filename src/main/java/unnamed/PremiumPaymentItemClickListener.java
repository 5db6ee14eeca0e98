/*
 * Opens the payment detail screen for a tapped policy: it builds FragmentPaymentDetail from the
 * entity at that position and the given fragment list, replaces content_frame with it on the back
 * stack, and closes the picker dialog.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.Fragment.FragmentPaymentDetail;
import com.valvivio.slic.Fragment.FragmentPremiumPayment;
import com.valvivio.slic.R;

import java.util.ArrayList;

// item click listener for the premium payment fragment
public class PremiumPaymentItemClickListener implements AdapterView.OnItemClickListener {
   public final ArrayList fragments;
   public final FragmentPremiumPayment payment;
   public final ArrayList policies;

   public PremiumPaymentItemClickListener(FragmentPremiumPayment payment, ArrayList policies, ArrayList fragments) {
      this.payment = payment;
      this.policies = policies;
      this.fragments = fragments;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The entity comes from the fragment's policy list and the number from the list given here,
      // at one position, so both lists must share their order.
      PolicyEntity policy = FragmentPremiumPayment.getPolicyList(this.payment).get(position);
      this.payment.lastSearch = ((PolicyEntity)this.policies.get(position)).getPolicyNo();
      FragmentPaymentDetail detail = FragmentPaymentDetail.newInstance(this.fragments, policy);
      FragmentTransaction transaction = this.payment.getActivity().getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.content_frame, detail, "PAYMENTDETAIL");
      // The back stack entry lets Back return to this screen.
      transaction.addToBackStack("PAYMENTDETAIL");
      transaction.commit();
      FragmentPremiumPayment.loansDialog.dismiss();
   }
}
