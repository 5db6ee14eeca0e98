/*
 * Keeps the pager, the activity's current-page record and the submit button's label in step with
 * the selected tab.
 */
package unnamed;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.valvivio.slic.selva.AddleadActivity;

public class TabSelectedListener2 implements TabLayout.OnTabSelectedListener {
    public final ViewPager pager;
    public final AddleadActivity activity;

    public TabSelectedListener2(AddleadActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The pager moves first, then the index is stored, so the label check below reads the new
        // tab.
        pager.setCurrentItem(tab.getPosition());
        System.out.println("Tab Position==>"+tab.getPosition());
        AddleadActivity.setCurrentPage(activity,tab.getPosition());

        // Tabs 0-2 are labelled NEXT; tab 3 or later shows SUBMIT.
        if(AddleadActivity.getCurrentPage(activity)==0 || AddleadActivity.getCurrentPage(activity)==1
                || AddleadActivity.getCurrentPage(activity)==2){
            AddleadActivity.getSubmitButton(activity).setText("NEXT");
        }else{
            AddleadActivity.getSubmitButton(activity).setText("SUBMIT");
        }
    }

    /**
     * Unselecting and reselecting a tab need no action.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
