/*
 * Feeds a FragmentStatePagerAdapter from a list of FormValues held by a FragmentProductDetail. For
 * each position it stores the item's plan image as the static product subtitle. It then takes a
 * reused page fragment and fills it with the product code, position, subtitle and plan id.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valvivio.slic.Fragment.FragmentProductDetail;
import com.valvivio.slic.transition.CommonFragment;

import java.util.ArrayList;

/**
 * The page count follows items.
 */
public class ProductDetailPagerAdapter extends FragmentStatePagerAdapter {
    public final FragmentProductDetail detail;
    public final ArrayList<FormValues> items;

    public ProductDetailPagerAdapter(FragmentProductDetail detail, FragmentManager fm, ArrayList<FormValues> items) {
        super(fm);
        this.detail = detail;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The subtitle is static state read back a few lines below, so this call must come before
        // setDetails.
        FragmentProductDetail.setProductSubtitle(this.items.get(position).getPlanImage());
        // the pager reuses a pool of ten page fragments
        CommonFragment fragment = (CommonFragment) FragmentProductDetail.getPageFragments(detail).get(position % 10);
        fragment.setDetails(FragmentProductDetail.getProductCode(), position, "", FragmentProductDetail.getProductSubtitle(), this.items.get(position).getPlanId());
        return fragment;
    }
}
