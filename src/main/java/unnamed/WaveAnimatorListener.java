/*
 * On every update frame of its animator, asks the WaveView to redraw through postInvalidate, which
 * can be called from any thread.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.valvivio.slic.refresh.WaveView;

public class WaveAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView waveView;

    public WaveAnimatorListener(WaveView waveActivity) {
        this.waveView = waveActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        waveView.postInvalidate();
    }
}
