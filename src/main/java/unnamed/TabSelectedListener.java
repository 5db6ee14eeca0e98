/*
 * On selection, moves the activity's ViewPager to the tab's index and records that index through
 * the activity's static setter. Unselect and reselect are ignored, so tapping the current tab
 * again does nothing.
 */
package unnamed;

import android.support.design.widget.TabLayout;

import com.valvivio.slic.Activity.ApplyOnlineActivityforEmployee;

/**
 * The employee application's tabs: a chosen tab shows its page and becomes the selected tab.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ApplyOnlineActivityforEmployee activity;

    public TabSelectedListener(ApplyOnlineActivityforEmployee activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position is used directly as the page index (tab 2 shows page 2), so the tab order
        // must match the pager's page order.
        ApplyOnlineActivityforEmployee.getViewPager(activity).setCurrentItem(tab.getPosition());
        ApplyOnlineActivityforEmployee.setSelectedTab(activity, tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
