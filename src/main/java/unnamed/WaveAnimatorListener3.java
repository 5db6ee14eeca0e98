/*
 * On each animation frame, appends one wave segment to the view's shared path and requests a
 * redraw that may come from any thread. The segment starts at the origin and returns to the top
 * edge at full width.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Path;

import com.valvivio.slic.refresh.WaveView;

public class WaveAnimatorListener3 implements ValueAnimator.AnimatorUpdateListener {
  public final WaveView waveView;

  public WaveAnimatorListener3(WaveView waveView) {
    this.waveView = waveView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float value = (float) animation.getAnimatedValue();

    WaveView.getWavePath(waveView).moveTo(0, 0);
    Path path = WaveView.getWavePath(waveView);
    // The curve dips to half the animated value at one third and two thirds of the width. Its
    // middle control point sits at 1.4 times the value.
    path.quadTo(WaveView.getWaveWidth(waveView) * 0.25F, 0, WaveView.getWaveWidth(waveView) * 0.333F, value
        * 0.5F);
    WaveView.getWavePath(waveView).quadTo(WaveView.getWaveWidth(waveView) * 0.5F, value * 1.4F, WaveView.getWaveWidth(waveView) * 0.666F,
        value * 0.5F);
    WaveView.getWavePath(waveView).quadTo(WaveView.getWaveWidth(waveView) * 0.75F, 0, WaveView.getWaveWidth(waveView), 0);

    waveView.postInvalidate();
  }
}
