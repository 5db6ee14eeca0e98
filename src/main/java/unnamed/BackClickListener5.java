/*
 * Click listener that makes a control on the payment screen act like the system back key by
 * forwarding the click to the hosting activity.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentPaymentScreen;

public class BackClickListener5 implements View.OnClickListener {

    public final FragmentPaymentScreen fragment;

    public BackClickListener5(FragmentPaymentScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
