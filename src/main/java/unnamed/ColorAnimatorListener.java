/*
 * On each animation frame, paints the floating action menu's background in a fixed RGB colour
 * whose alpha is the animator's current value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.github.clans.fab.FloatingActionMenu;

public class ColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int red;
    public final int green;
    public final int blue;
    public final FloatingActionMenu menu;

    public ColorAnimatorListener(FloatingActionMenu menu, int red, int green, int blue) {
        this.menu = menu;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, ideally 0-255; a float animator would fail
        // this cast.
        Integer value = (Integer) animator.getAnimatedValue();
        menu.setBackgroundColor(Color.argb(value, red, green, blue));
    }
}
