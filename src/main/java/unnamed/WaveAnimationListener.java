/*
 * Animator update callback that copies each frame's animated value into the wave view and requests
 * a redraw on the next animation frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

import com.valvivio.slic.refresh.WaveView;

public class WaveAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView waveView;

    public WaveAnimationListener(WaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects Float values, such as those from ValueAnimator.ofFloat; any other type
        // throws ClassCastException.
        WaveView.setAnimatedValue(waveView, ((Float) animation.getAnimatedValue()).floatValue());
        ViewCompat.postInvalidateOnAnimation(waveView);
    }
}
