/*
 * One-shot pre-draw hook for a DuoDrawerLayout. It unregisters itself on first call, then asks the
 * object from DuoDrawerLayout.n to slide the view from m to a left edge of layout width times o,
 * keeping its top.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.ViewTreeObserver;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class DrawerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final DuoDrawerLayout layout;

    public DrawerPreDrawListener(DuoDrawerLayout drawerLayout) {
        layout = drawerLayout;
    }

    @Override
    public boolean onPreDraw() {
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        if (DuoDrawerLayout.n(layout)
                .smoothSlideViewTo(
                        DuoDrawerLayout.m(layout),
                        (int)(layout.getWidth() * DuoDrawerLayout.o(layout)),
                        DuoDrawerLayout.m(layout).getTop())
                ) {
            ViewCompat.postInvalidateOnAnimation(layout);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
