/*
 * On click, replaces whatever fills the content frame with a new FragmentAboutUsViewPager, using
 * the FragmentManager of the product-list fragment given at construction.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentAboutUsViewPager;
import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.R;

/**
 * Implementation of {@link View.OnClickListener} that opens {@link FragmentAboutUsViewPager}
 */
public class AboutUsClickListener implements View.OnClickListener {
    public final FragmentProductList list;

    public AboutUsClickListener(final FragmentProductList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        final FragmentTransaction fragmentTransaction;
        final FragmentAboutUsViewPager details = new FragmentAboutUsViewPager();

        fragmentTransaction = list.getFragmentManager().beginTransaction();

        // Recording the transaction under "ABOUTUS" lets back undo the replacement and show the
        // previous content again. Its place before replace does not matter, because commit applies
        // the whole transaction together.
        fragmentTransaction.addToBackStack("ABOUTUS");

        fragmentTransaction.replace(R.id.content_frame, details, "ABOUTUS");

        fragmentTransaction.commit();
    }
}
