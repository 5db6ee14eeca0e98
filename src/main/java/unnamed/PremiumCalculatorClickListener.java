/*
 * Opens the premium calculator from the product list by replacing whatever is in the content_frame
 * container with a new FragmentPremiumCalculator.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentPremiumCalculator;
import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.R;

public class PremiumCalculatorClickListener implements View.OnClickListener {
    public final FragmentProductList fragment;

    public PremiumCalculatorClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //Call Premium Calculator
        FragmentPremiumCalculator premiumCalculatorFragment = new FragmentPremiumCalculator();
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        // Both the tag and the back-stack entry are named PREMCALC, so the fragment can be found
        // by that tag, and Back pops the transaction to return to the product list.
        transaction.replace(R.id.content_frame, premiumCalculatorFragment, "PREMCALC");
        transaction.addToBackStack("PREMCALC");
        transaction.commit();
    }
}
