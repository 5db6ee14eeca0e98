/*
 * Calls into a ViewPagerEx in a fixed order: first the static a with the pager and 0, then the
 * pager's h.
 */
package unnamed;

import com.daimajia.slider.library.Tricks.ViewPagerEx;

public class PagerStartRunnable implements Runnable {

    public final ViewPagerEx pager;

    public PagerStartRunnable(ViewPagerEx pager) {
        this.pager = pager;
    }

    @Override
    public void run() {

        ViewPagerEx.a(pager, 0);
        pager.h();

    }
}
