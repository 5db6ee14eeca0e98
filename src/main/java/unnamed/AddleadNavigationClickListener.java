package unnamed;

import com.valvivio.slic.Activity.NavigationActivity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.valvivio.slic.selva.AddleadActivity;

/**
 * Each click moves the pager one page forward, from page 0 up to page 4, and sets the button label
 * to match; on the plans tab (SUBMIT) it saves the lead.
 */
public class AddleadNavigationClickListener implements View.OnClickListener {
    public final AddleadActivity activity;
    public final ViewPager pager;

    public AddleadNavigationClickListener(AddleadActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        if (AddleadActivity.getCurrentPage(activity) == 0) {
            pager.setCurrentItem(1);
        } else if (AddleadActivity.getCurrentPage(activity) == 1) {
            pager.setCurrentItem(2);
        } else if (AddleadActivity.getCurrentPage(activity) == 2) {
            pager.setCurrentItem(3);
        } else {
            // The last page switches the button to submit and keeps that label
            if (AddleadActivity.getCurrentPage(activity) == 3) {
                pager.setCurrentItem(4);
                AddleadActivity.getSubmitButton(activity).setText("SUBMIT");
                // SUBMIT on the plans tab saves the lead with the four tabs' values
                ((NavigationActivity) activity.getActivity()).createLead();
            }
            // Page 3 goes to page 4 and sets SUBMIT. Any other page changes nothing, so the label
            // is never reset to NEXT.
            return;
        }
        // Reached only after moving to page 1, 2 or 3.
        AddleadActivity.getSubmitButton(activity).setText("NEXT");
    }
}
