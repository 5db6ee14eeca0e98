/*
 * Next-button handler for the welcome pager. It moves to the index from getPageAt(activity, 1)
 * while that index is below the slide count, and goes to login otherwise.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.WelcomeActivity;

public class PagerNextClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public PagerNextClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Example: with 3 slides, an index of 3 is past the last slide and calls goToLoginFrom.
        int currentPage = WelcomeActivity.getPageAt(activity, 1);
        if (currentPage < WelcomeActivity.getSlideLayouts(activity).length)
            WelcomeActivity.getViewPager(activity).setCurrentItem(currentPage);
        else
            WelcomeActivity.goToLoginFrom(activity);
    }
}
