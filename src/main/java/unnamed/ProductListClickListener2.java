/*
 * On click, decides whether to reload branch data or open the branch locator screen. It uses the
 * fragment's freshly fetched branch cursor and the activity's shared network and branch flags.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentBranchLocator;
import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.R;

public class ProductListClickListener2 implements View.OnClickListener {
    public final FragmentProductList fragment;

    public ProductListClickListener2(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        FragmentProductList.setListCursor( fragment, fragment.dataHelper.getBranchCursor() );
        // Empty cache: with no network it stops with a message; otherwise it falls through to
        // loadBranches.
        if (FragmentProductList.getListCursor(fragment).getCount() == 0) {

            if (MyShriramActivity.networkStatus.
                    equals("No Network")) {

                MyShriramActivity.showMessage(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet));

                return;
            }

        } else if (MyShriramActivity.branchEnabled.equals("Y") && !MyShriramActivity.currentBranch
                .equals(MyShriramActivity.defaultBranch)) {
            // The branch feature is on and a non-default branch is chosen, so cached rows are
            // cleared and then reloaded.
            fragment.dataHelper.deleteAll();
        } else {
            // Cached data for the default branch: the locator is shown instead, without reloading.
            FragmentBranchLocator branchLocatorFragment = new FragmentBranchLocator();

            FragmentTransaction ft = fragment.getFragmentManager()
                    .beginTransaction();
            // The back-stack entry lets back return to the product list.
            ft.addToBackStack("BRANCHLOCATOR");
            ft.replace(R.id.content_frame, branchLocatorFragment,
                    "BRANCHLOCATOR");

            ft.commit();

            return;
        }

        // Reached only in two cases: an empty cache with a network, or a cache that was just
        // cleared.
        fragment.loadBranches();
    }
}
