/*
 * Touch handler for a DuoDrawerLayout. It stores where a gesture starts and passes moving touches
 * to captureChildView on the object returned by n(). On release it gives a() the down and up
 * coordinates and calls d() when a() returns true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class DrawerTouchListener implements View.OnTouchListener {
    /**
     * Coordinates of the last ACTION_DOWN, kept between events so the ACTION_UP branch can compare
     * them with the release point.
     */
    public float downX;
    public float downY;

    public final DuoDrawerLayout layout;

    public DrawerTouchListener(DuoDrawerLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch (View v, MotionEvent event) {
        // touches are ignored while the layout reports state 2
        if (DuoDrawerLayout.a(layout) == 2) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                DuoDrawerLayout.l(layout).a = true;
                // The switch matched the unmasked action equal to ACTION_MOVE, so the pointer
                // index bits are zero here and pId is 0.
                int pId = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                DuoDrawerLayout.n(layout).captureChildView(DuoDrawerLayout.m(layout), pId);
                break;

            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();

                if (DuoDrawerLayout.a(layout, downX, upX, downY, upY)) {
                    layout.d();
                }
                break;
        }
        // Returning true for every action, including ones not handled above, consumes the whole
        // gesture, so this view keeps receiving the later move and up events.
        return true;
    }
}
