/*
 * Animation that shrinks the circle view of a WaveSwipeRefreshLayout as it runs. The scale is 1
 * minus the interpolated time, giving full size at the start, 0.5 halfway and zero at the end.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.valvivio.slic.refresh.WaveSwipeRefreshLayout;

public class WaveSwipeAnimation extends Animation {
    public final WaveSwipeRefreshLayout layout;

    public WaveSwipeAnimation(WaveSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        WaveSwipeRefreshLayout.getCircleView(layout)
                .setScale(1.0f - interpolatedTime);
    }
}
