package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.valvivio.slic.Fragment.FragmentProductList;

/**
 * Hides the two button rows of the home screen while the product list is scrolled away from its
 * first row, and shows them again at the top, leaving more room for the list.
 */
public class ProductListScrollListener implements AbsListView.OnScrollListener {
    public final FragmentProductList fragment;

    public ProductListScrollListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int visibility = FragmentProductList.getProductListView(fragment).getFirstVisiblePosition() == 0 ? View.VISIBLE : View.GONE;
        fragment.topLayout.setVisibility(visibility);
        fragment.menuLayout.setVisibility(visibility);
    }
}
