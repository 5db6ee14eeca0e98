/*
 * Hosts two request screens, mobile number change and address change, as pages of a ViewPager
 * under a TabLayout. Swiping a page updates the selected tab through
 * TabLayoutOnPageChangeListener, while tab taps go to RequestTabListener, which receives this
 * fragment. The static accessors let that listener read and store selectedTab. Activity results
 * that arrive here are passed on to the child fragments.
 */
package com.valvivio.slic.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvivio.slic.R;

import java.util.List;

import unnamed.RequestTabListener;

public class Fragment_Request extends Fragment {
    public ViewPager pager;
    public int tabCount;
    public String tabLabel = "";
    public int selectedTab = 0;

    public static int getSelectedTab(Fragment_Request fRequest){
        return fRequest.selectedTab;
    }

    public static int setSelectedTab(Fragment_Request fRequest, int tabIndex){
        fRequest.selectedTab = tabIndex;
        return tabIndex;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Child fragments are reached through getChildFragmentManager because the pages are added
        // by the child manager passed to the adapter.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();

        // Forward the result to every child fragment
        for(Fragment frag : fragmentList){
            frag.onActivityResult(requestCode, resultCode, data);
        }
        // The superclass call runs only after every child has received the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View MainFragemnt = inflater.inflate(R.layout.fragemnt_request, container, false);
     TabLayout   tabLayout = (TabLayout) MainFragemnt.findViewById(R.id.tab_layout);

        //Adding the tabs using addTab() method
        tabLayout.addTab(tabLayout.newTab().setText("Mobile Number Change"));
        tabLayout.addTab(tabLayout.newTab().setText("Address Change"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

      pager = (ViewPager) MainFragemnt.findViewById(R.id.pager);
        FragmentManager manager = getChildFragmentManager();

        // With two pages and a limit of 1, the page beside the current one is kept alive, so both
        // pages stay created.
        pager.setOffscreenPageLimit(1);
        // The count is taken from the tabs just added, which is 2, so the adapter's page count
        // matches the tabs.
        tabCount = tabLayout.getTabCount();

        //Creating our pager adapter
        TabPagerAdapter adapter = new TabPagerAdapter(manager, tabCount);

      pager.setAdapter(adapter);

        //Adding onTabSelectedListener to swipe views
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new RequestTabListener(this));

     return MainFragemnt;
    }


    /**
     * Creates a new page fragment for a position when the pager needs one. Only positions 0 and 1
     * have a page; getItem returns null for any other position.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        public int pageCount;

        //Constructor to the class
        public TabPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            //Initializing tab count
            this.pageCount = tabCount;
        }

        //Overriding method getItem
        //Returning the current tabs
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FragmentMobileNoChange();
                case 1:
                    return new FragmentAddressChange();

                default:
                    return null;
            }
        }

        //Overriden method getCount to get the number of tabs
        @Override
        public int getCount() {
            return pageCount;
        }
    }

}
