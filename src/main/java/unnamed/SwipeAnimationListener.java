/*
 * Animation listener for a WaveSwipeRefreshLayout. When an animation ends, it either starts the
 * refresh display or tears it down, depending on whether the layout is still refreshing. Start and
 * repeat events do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.valvivio.slic.refresh.WaveSwipeRefreshLayout;

public class SwipeAnimationListener implements Animation.AnimationListener {
    public final WaveSwipeRefreshLayout layout;

    public SwipeAnimationListener(WaveSwipeRefreshLayout layout){
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // While refreshing, the wave is reset before being shown so it starts from its initial
        // state. The refresh listener fires only when notification is enabled and a listener is
        // set.
        if (layout.isRefreshing()) {
            WaveSwipeRefreshLayout.getWaveView(layout).reset();
            WaveSwipeRefreshLayout.getWaveView(layout).show();
            if (WaveSwipeRefreshLayout.isNotifyEnabled(layout) && WaveSwipeRefreshLayout.getRefreshListener(layout) != null) {
                WaveSwipeRefreshLayout.getRefreshListener(layout).onRefresh();
            }
        } else {
            // Otherwise the wave is hidden, set to GONE so it takes no space, and reset for the
            // next pull, and then the header view's finish is called.
            WaveSwipeRefreshLayout.getWaveView(layout).hide();
            WaveSwipeRefreshLayout.getWaveView(layout).setVisibility(View.GONE);
            WaveSwipeRefreshLayout.getWaveView(layout).reset();
            WaveSwipeRefreshLayout.getHeaderView(layout).finish();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
