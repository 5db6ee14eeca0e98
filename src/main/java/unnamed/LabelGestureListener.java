/*
 * Passes touch-down and single-tap-up to a label's onActionDown and onActionUp, and to the object
 * Label.getFab returns for it when that is not null. Both handlers return the superclass result.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.valvivio.slic.fab.Label;

public class LabelGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Label label;

    public LabelGestureListener(Label label) {
        this.label = label;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        label.onActionDown();
        if (Label.getFab(label) != null)
            Label.getFab(label).onActionDown();
        return super.onDown(event);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        label.onActionUp();
        if (Label.getFab(label) != null)
            Label.getFab(label).onActionUp();
        return super.onSingleTapUp(e);
    }
}
