/*
 * Turns an Animator end event into a VisibilitySwitch.Callback onAnimationFinished call, with the
 * stored callback as the argument; the other animator events keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final VisibilitySwitch.Callback listener;

    public AnimatorEndListener(VisibilitySwitch.Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ((VisibilitySwitch.Callback) null).onAnimationFinished(listener);
    }

}
