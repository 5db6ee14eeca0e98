/*
 * An Animation tied to a WaveSwipeRefreshLayout whose per-frame applyTransformation is empty, so
 * running it changes neither the layout nor the transformation.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.valvivio.slic.refresh.WaveSwipeRefreshLayout;

public class WaveRefreshAnimation extends Animation {

    public final WaveSwipeRefreshLayout layout;

    public WaveRefreshAnimation(WaveSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime,
                                    @NonNull Transformation t) {
    }
}
