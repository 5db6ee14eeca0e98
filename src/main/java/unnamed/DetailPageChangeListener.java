package unnamed;

import android.support.v4.view.ViewPager;

import com.valvivio.slic.Fragment.FragmentProductDetail;

/**
 * Keeps the "i / n" indicator of the product detail pager on the page shown.
 */
public class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FragmentProductDetail fragment;

    public DetailPageChangeListener(FragmentProductDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        FragmentProductDetail.refreshIndicator(fragment);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
