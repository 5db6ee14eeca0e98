/*
 * Runs a nine-step application form as swipeable pages under a matching row of tabs. onCreate adds
 * the tabs, sizes the pager adapter from the tab count and links the pager to the tabs, and
 * getItem builds the fragment for each page index. A tab-selection listener, the toolbar
 * navigation listener and the submit button's listener each receive the activity. The static
 * helpers expose the pager and the selected-tab index to code outside this class, so the two-way
 * sync depends on those listeners, not on the TabLayout alone.
 */
package com.valvivio.slic.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Address_Doc_Details;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.Health_Medical_Details;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.OtherDetails;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.Personal_info;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.Plan_Rider_Details;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.PreviusPolicy_FamilyDetails;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.Proposer_bank_NomineeDetails;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.Proposer_info;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;
import com.valvivio.slic.R;

import unnamed.NavigationClickListener;
import unnamed.TabSelectedListener;
import unnamed.NextPageClickListener;

public class ApplyOnlineActivityforEmployee extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public int tabCount;
    /**
     * Starts at 0, matching the first tab and page that the pager shows on creation.
     */
    public int selectedTab = 0;
    public Toolbar toolbar;
    public LinearLayout ButtonLayout;
    public Button SubmitButton;

    /**
     * Returns the value it stores, so a caller can set the index and use it in one expression.
     */
    public static int setSelectedTab(ApplyOnlineActivityforEmployee activity, int selectedTab) {
        activity.selectedTab = selectedTab;
        return selectedTab;
    }

    public static ViewPager getViewPager(ApplyOnlineActivityforEmployee activity) {
        return activity.viewPager;
    }

    public static int getSelectedTab(ApplyOnlineActivityforEmployee activity) {
        return activity.selectedTab;
    }

    /**
     * Passing the result to super lets the support fragment machinery route results to fragments
     * that started activities through it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_onlineforemployee);
        ButtonLayout = (LinearLayout) findViewById(R.id.lyt_button_Apply);
        SubmitButton = (Button) findViewById(R.id.btsubmit);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setLogo(R.drawable.slic_logo);
        toolbar.setNavigationIcon(R.drawable.ic_go24);
        toolbar.setTitle(" APPLY ONLINE");
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Tab order must match the cases in getItem: the tab added third is position 2, which
        // builds Address_Doc_Details.
        tabLayout.addTab(tabLayout.newTab().setText("Personal Info"));
        tabLayout.addTab(tabLayout.newTab().setText("Proposer Info"));
        tabLayout.addTab(tabLayout.newTab().setText("Address & Doc Details"));
        tabLayout.addTab(tabLayout.newTab().setText("Plan & Rider Details"));
        tabLayout.addTab(tabLayout.newTab().setText("Proposer Ac & Nominee Info"));
        tabLayout.addTab(tabLayout.newTab().setText("Previous Policy & Family Info"));
        tabLayout.addTab(tabLayout.newTab().setText("Health & Medical Info"));
        tabLayout.addTab(tabLayout.newTab().setText("Other Info"));
        tabLayout.addTab(tabLayout.newTab().setText("Signature & Image Info"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        viewPager = (ViewPager) findViewById(R.id.pager);
        FragmentManager fm = getSupportFragmentManager();
        // Derived from the tabs added above, giving 9. A new tab also needs a matching case in
        // getItem, or that position gets null.
        tabCount = tabLayout.getTabCount();
        TabPagerAdapter adapter = new TabPagerAdapter(fm, tabCount);
        viewPager.setAdapter(adapter);

        // With 9 pages, a limit of 8 keeps every other page within range of the current one. For
        // example, from page 0, pages 1 to 8 all stay created, so fragment views and their entered
        // values are kept while swiping.
        viewPager.setOffscreenPageLimit(8);
        // Swiping the pager updates the selected tab. Syncing in the other direction, from a tab
        // tap to the pager, is left to the listener added next.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

        SubmitButton.setOnClickListener(new NextPageClickListener(this));


    }

    /**
     * FragmentStatePagerAdapter may destroy and re-create fragments that leave the offscreen
     * range. With the limit set in onCreate, none do.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        public int tabCount;

        public TabPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a fresh fragment each time the pager asks for a page it does not hold.
            switch (position) {
                case 0:
                    return new Personal_info();
                case 1:
                    return new Proposer_info();
                case 2:
                    return new Address_Doc_Details();
                case 3:
                    return new Plan_Rider_Details();
                case 4:
                    return new Proposer_bank_NomineeDetails();
                case 5:
                    return new PreviusPolicy_FamilyDetails();
                case 6:
                    return new Health_Medical_Details();
                case 7:
                    return new OtherDetails();
                case 8:
                    return new Signature_ImageDetails();
            }
            // Reached for any position outside 0 to 8.
            return null;
        }

        @Override
        public int getCount() {
            // Returns the count passed at construction, not the number of cases in getItem.
            return tabCount;
        }

    }
}
