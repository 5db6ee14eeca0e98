/*
 * A click handler that runs FragmentProductList's static requestRenewalOptions for the fragment
 * given at construction, and keeps no other state.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentProductList;

public class ProductListClickListener implements View.OnClickListener {
    public final FragmentProductList fragment;

    public ProductListClickListener(FragmentProductList productListFragment) { this.fragment = productListFragment; }

    @Override
    public void onClick(View v) {
        FragmentProductList.requestRenewalOptions(fragment);
    }
}
