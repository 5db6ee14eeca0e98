/*
 * Click listener that makes the sub-product detail fragment fetch its plans, with no logic of its
 * own.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentSubProductDetail;

public class SubProductDetailClickListener implements View.OnClickListener {

    public final FragmentSubProductDetail fragment;

    public SubProductDetailClickListener(FragmentSubProductDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.fetchPlans();
    }
}
