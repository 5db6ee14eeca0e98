/*
 * Handles a choice in the payment-type popup. Only action id 3 has an effect: it switches the
 * holder's button to the policy-number icon, sets the search key to POLICY_NO and updates the
 * search field's hint; the position is ignored.
 */
package unnamed;

import com.valvivio.slic.Fragment.FragmentPremiumPayment;
import com.valvivio.slic.R;

public class PaymentTypeListener implements ActionPopup.OnItemSelectedListener {
    public final PolicyMenuClickListener holder;

    public PaymentTypeListener(PolicyMenuClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(ActionPopup p, int position, int id) {
        if (id == 3) {
            holder.button.setImageResource(R.drawable.ic_search_policy_no);
            FragmentPremiumPayment.setSearchKey(holder.payment, "POLICY_NO");
            FragmentPremiumPayment.getSearchField(holder.payment)
                    .setHint(holder.payment.getResources().getString(R.string.enter_policy_no));
        }
    }
}
