/*
 * Drives a fling one step per message. Each step advances the owner's scroller, passes the Y
 * change since the last step to the scroll listener, and reposts the same message until the
 * scroller finishes. At the end, message 0 releases touch and any other message ends the drag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ScrollHandler extends Handler {
    public final FlingController owner;

    public ScrollHandler(FlingController flingController) {
        owner = flingController;
    }

    @Override
    public void handleMessage(Message msg) {
        FlingController.getScroller(owner).computeScrollOffset();
        int nowY = FlingController.getScroller(owner).getCurrY();
        // The offset is last minus current, so a move from 100 to 80 reports +20.
        int offsetY = FlingController.getLastY(owner) - nowY;
        FlingController.setLastY(owner, nowY);
        if (offsetY != 0)
            FlingController.getListener(owner).onScroll(offsetY);
        if (Math.abs(nowY - FlingController.getScroller(owner).getFinalY()) < 1) {
            FlingController.getScroller(owner).getFinalY();
            FlingController.getScroller(owner).forceFinished(true);
        }
        if (!FlingController.getScroller(owner).isFinished())
            FlingController.getHandler(owner).sendEmptyMessage(msg.what);
        else if (msg.what == 0)
            FlingController.releaseTouch(owner);
        else
            owner.endDrag();
    }
}
