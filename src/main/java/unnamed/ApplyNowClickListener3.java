/*
 * Handles a tap in the product list by swapping whatever fragment is in content_frame for an
 * apply-now fragment titled "Buy Life Insurance" and tagged FRAGMENTAPPLYNOW.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentApplyNow;
import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.R;

public class ApplyNowClickListener3 implements View.OnClickListener {
    public final FragmentProductList fragment;

    public ApplyNowClickListener3(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentApplyNow fragmentObj = FragmentApplyNow.newInstance("Buy Life Insurance", "Navigation");
        FragmentTransaction fragmentTransaction = this.fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragmentObj, "FRAGMENTAPPLYNOW");
        // Putting the transaction on the back stack lets the back key bring the product list back
        // instead of leaving the screen.
        fragmentTransaction.addToBackStack("ApplynowotherProduct");
        fragmentTransaction.commit();
    }
}
