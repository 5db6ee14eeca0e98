/*
 * Animator listener for a WaveView that acts only when an animation ends: it calls the view's
 * finishAnimation and then clears its animating flag. Start, cancel and repeat are ignored.
 */
package unnamed;

import android.animation.Animator;

import com.valvivio.slic.refresh.WaveView;

public class WaveAnimatorListener2 implements Animator.AnimatorListener {

    public final WaveView waveView;

    public WaveAnimatorListener2(WaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        WaveView.finishAnimation(waveView);
        WaveView.setAnimating(waveView, false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
