/*
 * Runs one animation step of a scrolling number: it lowers the view's offset by an eased amount
 * and redraws. When the offset reaches -1, it resets the offset to 0 and raises the shown number
 * by one.
 */
package unnamed;

import com.valvivio.slic.scrollnumber.ScrollNumber;

public class ScrollNumberRunnable implements Runnable {
    public final ScrollNumber scrollNumber;

    public ScrollNumberRunnable(ScrollNumber scrollNumber) {
        this.scrollNumber = scrollNumber;
    }

    @Override
    public void run() {
        double remaining = ScrollNumber.getTargetNumber(this.scrollNumber) - ScrollNumber.getNumber(this.scrollNumber);
        double totalDistance = ScrollNumber.getTotalDistance(this.scrollNumber);
        double offset = ScrollNumber.getOffset(this.scrollNumber);
        double step = ScrollNumber.getScrollRatio(this.scrollNumber) * 0.01F;
        // eased speed factor based on how far the scroll has progressed
        double eased = 1.0F - ScrollNumber.getInterpolator(this.scrollNumber).getInterpolation((float) (1.0 - remaining * 1.0 / totalDistance));
        // With scrollRatio 5, step is 0.05; with eased 0.5 the offset drops by 0.03. The added 0.1
        // keeps the offset moving when eased reaches 0 near the target.
        ScrollNumber.setOffset(this.scrollNumber, (float) (offset - step * (eased + 0.1)));
        this.scrollNumber.invalidate();
        if (ScrollNumber.getOffset(this.scrollNumber) <= -1.0F) {
            ScrollNumber.setOffset(this.scrollNumber, 0.0F);
            ScrollNumber.setNumber(this.scrollNumber, ScrollNumber.getNumber(this.scrollNumber) + 1);
        }
    }
}
