/*
 * A Scroller that makes every scroll last a fixed number of milliseconds. The value is set at
 * construction or left at the default, and the caller's requested duration is ignored.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller
{
    /**
     * This 1000 ms default applies when the two-argument constructor is used.
     */
    public int duration = 1000;

    public DurationScroller(final Context context, final Interpolator interpolator)
    {
        super( context, interpolator );
    }

    public DurationScroller(final Context context, final Interpolator interpolator, final int duration)
    {
        this( context, interpolator );
        this.duration = duration;
    }

    /**
     * The four-argument form would otherwise use the platform's default duration, so it is routed
     * through the same fixed value.
     */
    @Override public void startScroll(final int startX, final int startY, final int dx, final int dy)
    {
        super.startScroll( startX, startY, dx, dy, duration );
    }

    // Always scrolls with the configured duration, ignoring the one passed in.
    @Override public void startScroll(final int startX, final int startY, final int dx, final int dy, final int duration)
    {
        super.startScroll( startX, startY, dx, dy, this.duration );
    }
}
