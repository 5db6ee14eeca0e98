/*
 * Moves the DragLayout's drag view vertically by the gap between the target offset and its current
 * top, so its top lands exactly on the target.
 */
package unnamed;

import com.valvivio.slic.transition.DragLayout;

public class DragOffsetRunnable implements Runnable {
    public final DragLayout layout;

    @Override
    public void run() {
        DragLayout.getDragView(this.layout).offsetTopAndBottom(DragLayout.getTargetOffset(layout) - DragLayout.getDragView(layout).getTop());
    }

    public DragOffsetRunnable(final DragLayout layout) {
        this.layout = layout;
    }
}
