/*
 * A fragment that hosts a four-page tabbed form (proposer details, life assured, proposer contact
 * details, plans) in a ViewPager, with a shared "Next" button and a custom dialog. onCreateView
 * builds everything in one pass: it inflates the layout, prepares the dialog, adds the tabs, sizes
 * the pager adapter from the tab count, and links tabs and pager in both directions. The listener
 * objects receive this fragment and the pager, and the static accessors let them read and change
 * currentPage and reach submitButton. The page fragments are created lazily by TabPagerAdapter
 * through the child fragment manager.
 */
package com.valvivio.slic.selva;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valvivio.slic.Fragment.FragmentsCustomerInformation;
import com.valvivio.slic.Fragment.LifeAssuredFragment;
import com.valvivio.slic.R;

import unnamed.AddleadNavigationClickListener;
import unnamed.TabSelectedListener2;

@SuppressWarnings("ALL")
public class AddleadActivity extends android.support.v4.app.Fragment {

    /**
     * Set in onCreateView from the tab layout after the four tabs are added, so it is 4, and it
     * becomes the adapter's page count.
     */
    public int tabCount;
    /**
     * Starts at 0, the first tab; in the code shown it changes only through setCurrentPage.
     */
    public int currentPage = 0;
    public Button submitButton;
    public Button dialogButton;
    public TextView dialogTextView;
    /**
     * Rebuilt on every onCreateView; dialogTextView and dialogButton are looked up inside it, not
     * inside the fragment layout.
     */
    public Dialog customDialog;

    public AddleadActivity() {

    }

    public static int getCurrentPage(AddleadActivity activity) {
        return activity.currentPage;
    }

    /**
     * Returns the value it stored, so a caller can assign and use the new page index in one
     * expression.
     */
    public static int setCurrentPage(AddleadActivity activity, int currentPage) {
        activity.currentPage = currentPage;
        return currentPage;
    }

    public static Button getSubmitButton(AddleadActivity activity) {
        return activity.submitButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        final View rootLayout = inflater.inflate(R.layout.activity_addlead, container, false);

        customDialog = new Dialog(getActivity());
        // setContentView must come first, because the two findViewById calls below search the
        // dialog's content and would find nothing before it.
        customDialog.setContentView(R.layout.custom_dialog);

        dialogTextView = (TextView) customDialog.findViewById(R.id.textView);
        dialogButton = (Button) customDialog.findViewById(R.id.button);

        TabLayout topTabLayout = (TabLayout) rootLayout.findViewById(R.id.tab_layout);
        // The tab order must match the positions in TabPagerAdapter.getItem (0 to 3), or a tab
        // would show the wrong page.
        topTabLayout.addTab(topTabLayout.newTab().setText("Proposer Details"));
        topTabLayout.addTab(topTabLayout.newTab().setText("Life Assured Details"));
        topTabLayout.addTab(topTabLayout.newTab().setText("Proposer Contact Details"));
        topTabLayout.addTab(topTabLayout.newTab().setText("Plans"));

        submitButton = (Button) rootLayout.findViewById(R.id.btsubmit);

        submitButton.setText("Next");

        topTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) rootLayout.findViewById(R.id.pager);

        // The pager's fragments are managed by this fragment's child fragment manager.
        android.support.v4.app.FragmentManager fragmentManager = getChildFragmentManager();
        // Read only after all addTab calls: read earlier, it would be 0 and the pager would be
        // empty.
        tabCount = topTabLayout.getTabCount();
        final TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager, tabCount);
        viewPager.setAdapter(adapter);

        // This links one way, so swiping the pager selects the matching tab; the next line handles
        // the other way, from tab selection to the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(topTabLayout));
        topTabLayout.addOnTabSelectedListener(new TabSelectedListener2(this, viewPager));

        submitButton.setOnClickListener(new AddleadNavigationClickListener(this, viewPager));

        return rootLayout;
    }

    /**
     * FragmentStatePagerAdapter calls getItem only when a page is needed and may destroy
     * off-screen pages, so each call must return a new fragment.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {


        public int count;

        public TabPagerAdapter(FragmentManager fragmentManager, int count) {
            super(fragmentManager);
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FragmentsCustomerInformation();
                case 1:
                    return new LifeAssuredFragment();
                case 2:
                    return new FragmentCustomerContactDetails();
                case 3:
                    return new FragmentCreatePlan();
                default:
                    // Reached only if count exceeds 4; with count taken from the four tabs,
                    // positions stay between 0 and 3.
                    return null;
            }
        }

    }
}
