/*
 * Keeps a pager in step with a tab bar: selecting a tab moves the pager to the same index and
 * records that index in the fragment through a static setter.
 */
package unnamed;

import android.support.design.widget.TabLayout;

import com.valvivio.slic.Fragment.Fragment_Request;

public class RequestTabListener implements TabLayout.OnTabSelectedListener {
    public final Fragment_Request fragment;

    public RequestTabListener(final Fragment_Request fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab indexes and pager page indexes must line up one to one.
        fragment.pager.setCurrentItem(tab.getPosition());
        System.out.println("Tab Position==>" + tab.getPosition());
        Fragment_Request.setSelectedTab(fragment, tab.getPosition());

        if (Fragment_Request.getSelectedTab(fragment) != 0) {
            Fragment_Request.getSelectedTab(fragment);
        }


    }

    /**
     * Unselecting and reselecting need no action.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
