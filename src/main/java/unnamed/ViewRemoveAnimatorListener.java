/*
 * Animator listener that removes the reveal view from its container when the animation ends, using
 * the revealInfo held by its CircularRevealTask.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ViewRemoveAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealTask host;

    public ViewRemoveAnimatorListener(CircularRevealTask host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // A failure during removal is printed and not propagated, so the end callback does not
        // throw.
        try {
            host.revealInfo.container.removeView(host.revealInfo.revealView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
