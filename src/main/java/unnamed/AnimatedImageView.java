/*
 * Forwards the view's own animation start and end callbacks to an optional AnimationListener,
 * passing it the animation currently attached to this view.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;

public class AnimatedImageView extends ImageView {
    /**
     * May stay null; each callback checks it before forwarding.
     */
    public Animation.AnimationListener listener;

    public AnimatedImageView(Context context) {
        super(context);
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();

        if (listener != null) listener.onAnimationEnd(getAnimation());
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();

        if (listener != null) listener.onAnimationStart(getAnimation());
    }
}
