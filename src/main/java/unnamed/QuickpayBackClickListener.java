/*
 * Click handler that makes the quick-pay fragment behave like the back button by forwarding to its
 * activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentQuickpay;

public class QuickpayBackClickListener implements View.OnClickListener {
    public final FragmentQuickpay fragment;

    public QuickpayBackClickListener(FragmentQuickpay quickpay) {
        fragment = quickpay;
    }

    @Override
    public void onClick(View view) {

        fragment.getActivity().onBackPressed();
    }
}
