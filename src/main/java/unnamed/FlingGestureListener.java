/*
 * Turns a fling gesture into vertical scrolling on a FlingController. It resets the controller's
 * last y to 0, starts the controller's scroller from there with the negated y velocity, and then
 * schedules message 0 on the controller.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final FlingController owner;

    public FlingGestureListener(FlingController flingController) {
        owner = flingController;
    }

    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        FlingController.setLastY(owner, 0);
        FlingController.getScroller(owner).fling(0, FlingController.getLastY(owner), 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        FlingController.scheduleMessageFor(owner, 0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Returning true marks scroll events as handled without moving anything.
        return true;
    }
}
