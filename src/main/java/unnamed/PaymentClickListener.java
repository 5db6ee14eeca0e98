/*
 * Click handler that loads policies through the premium-payment fragment when the shared
 * networkStatus is anything but "No Network", and otherwise shows the no_internet message.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentPremiumPayment;
import com.valvivio.slic.R;

public class PaymentClickListener implements View.OnClickListener {
    public final FragmentPremiumPayment fragment;

    public PaymentClickListener(FragmentPremiumPayment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // equals is called on networkStatus, so it must be non-null here or a NullPointerException
        // is thrown.
        if (!MyShriramActivity.networkStatus.equals("No Network")) {
            fragment.fetchPolicies();
        } else {
            MyShriramActivity.showMessage(fragment.getActivity(),
                    fragment.getResources().getString(R.string.no_internet));
        }
    }
}
