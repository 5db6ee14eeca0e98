package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Acts only when an animation ends; start, cancel and repeat are ignored.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final DialogUtils.Callback listener;

    public AnimatorEndListener(DialogUtils.Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ((DialogUtils.Callback) null).onAnimationFinished(listener);
    }

}
