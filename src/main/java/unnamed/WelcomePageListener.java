/*
 * Page-change listener for the welcome pager. On each selection it redraws the page dots through
 * the activity. On the last slide it then shows the start label and hides skip; on other slides it
 * shows the next label and skip. Scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.valvivio.slic.Activity.WelcomeActivity;
import com.valvivio.slic.R;

public class WelcomePageListener implements ViewPager.OnPageChangeListener {
    public final WelcomeActivity activity;

    public WelcomePageListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Dots update for every position. With three slide layouts, only position 2 takes the
        // start branch below.
        WelcomeActivity.updateDotsOf(activity, position);
        // changing the next button text
        if (position == WelcomeActivity.getSlideLayouts(activity).length - 1) {
            // last page: show the start text and hide the skip button
            WelcomeActivity.getNextButton(activity).setText(activity.getString(R.string.start));
            WelcomeActivity.getSkipButton(activity).setVisibility(View.GONE);
        } else {
            // still pages are left
            WelcomeActivity.getNextButton(activity).setText(activity.getString(R.string.next));
            WelcomeActivity.getSkipButton(activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
