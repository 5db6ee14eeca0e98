/*
 * Forwards a child drawable's redraw and scheduling requests to a host ring progress drawable, so
 * the child's frames and animation steps run as if they were the host's own.
 */
package unnamed;

import com.valvivio.slic.refresh.RingProgressDrawable;
import android.graphics.drawable.Drawable;

public class DrawableCallbackForwarder implements Drawable.Callback {
    public final RingProgressDrawable host;

    public DrawableCallbackForwarder(RingProgressDrawable host) {
        this.host = host;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The drawable passed in is ignored, and the host invalidates itself as a whole.
        this.host.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.host.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        this.host.unscheduleSelf(what);
    }
}
