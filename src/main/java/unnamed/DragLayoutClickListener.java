/*
 * Toggles a DragLayout on click: in drag state 1 it slides the drag view back to its stored
 * origin, otherwise it expands the layout.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.valvivio.slic.transition.DragLayout;

public class DragLayoutClickListener implements View.OnClickListener {

    public final DragLayout layout;
    public DragLayoutClickListener(DragLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (DragLayout.getDragState(layout) == 1) {
            if (DragLayout.getDragHelper(layout).smoothSlideViewTo(DragLayout.getDragView(layout), DragLayout.getOriginLeft(layout),
                    DragLayout.getOriginTop(layout))) {
                // smoothSlideViewTo returns true while the slide is still under way, so a frame is
                // posted to keep the animation running.
                ViewCompat.postInvalidateOnAnimation(layout);
            }
        } else {
            DragLayout.expand(layout);
        }
    }
}
