/*
 * Click listener on the product list that switches to the quick pay screen. It raises
 * NavigationActivity's static quickPayActive flag first, then replaces whatever is in
 * content_frame with a new FragmentQuickpay tagged "PAYQUICK".
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.Fragment.FragmentQuickpay;
import com.valvivio.slic.R;

public class QuickpayClickListener implements View.OnClickListener {
    public final FragmentProductList fragment;

    public QuickpayClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity.quickPayActive = true;
        FragmentQuickpay quickPayFragment = new FragmentQuickpay();
        FragmentTransaction transaction = fragment.getFragmentManager()
                .beginTransaction();

        transaction
                .replace(R.id.content_frame, quickPayFragment, "PAYQUICK");
        // The back stack entry lets Back undo this replacement and restore the previous fragment
        // in content_frame.
        transaction.addToBackStack("PAYQUICK");
        transaction.commit();
    }
}
