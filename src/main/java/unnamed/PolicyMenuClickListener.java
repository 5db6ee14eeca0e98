/*
 * Click handler that opens a popup anchored on the clicked view. The popup holds one policy number
 * item, with id 3 and its string and icon taken from the fragment's resources. A
 * PaymentTypeListener built around this listener receives the picks.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.valvivio.slic.Fragment.FragmentPremiumPayment;
import com.valvivio.slic.R;

public class PolicyMenuClickListener implements View.OnClickListener {

    public final FragmentPremiumPayment payment;
    public final ImageButton button;

    public PolicyMenuClickListener(FragmentPremiumPayment payment, ImageButton button) {
        this.payment = payment;
        this.button = button;
    }

    @Override
    public void onClick(View v) {

        final NavigationItem policyNo = new NavigationItem(3,payment.getResources().getString(R.string.policy_no_caps),payment.getResources().getDrawable(R.drawable.ic_menu_policy_no));
        // The popup is built with the application context, not the activity.
        final ActionPopup popup = new ActionPopup(payment.getActivity().getApplicationContext(), 0);
        popup.addActionItem( policyNo);

        popup.setListener(new PaymentTypeListener(this));
        popup.show(v);

    }
}
