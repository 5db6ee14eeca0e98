/*
 * Animator update hook that repaints the floating action menu's background in one fixed RGB color,
 * with the alpha taken from the current animated value. The cast needs Integer values; animating 0
 * to 255 fades from clear to opaque.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.github.clans.fab.FloatingActionMenu;

public class MenuColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingActionMenu menu;
    public final int red;
    public final int green;
    public final int blue;

    public MenuColorAnimatorListener(FloatingActionMenu menu, int red, int green, int blue) {
        this.menu = menu;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.menu.setBackgroundColor(Color.argb((Integer) animation.getAnimatedValue(), this.red, this.green, this.blue));
    }
}
