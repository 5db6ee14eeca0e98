/*
 * Links a WheelView to its scroller: drags set and clear the scrolling flag, scroll steps move and
 * clamp the offset, and release passes any leftover offset back to the scroller.
 */
package unnamed;

import com.valvivio.slic.selva.WheelView;

public class WheelScrollListener implements WheelScroller.ScrollListener {
   public final WheelView view;

   public WheelScrollListener(WheelView view) {
      this.view = view;
   }

   public void onDragEnd() {
      if (WheelView.isScrollingPerformed(this.view)) {
         this.view.notifyScrollingFinished();
         WheelView.setScrollingPerformed(this.view, false);
      }

      // The offset is reset even when no scrolling was flagged, and invalidate redraws the wheel
      // at rest.
      WheelView.setScrollingOffset(this.view, 0);
      this.view.invalidate();
   }

   public void onDragStart() {
      WheelView.setScrollingPerformed(this.view, true);
      this.view.notifyScrollingStarted();
   }

   public void onRelease() {
      // Offsets of -1, 0 and 1 are left without a final scroll.
      if (Math.abs(WheelView.getScrollingOffset(this.view)) > 1) {
         WheelView.getScroller(this.view).scroll(WheelView.getScrollingOffset(this.view), 0);
      }

   }

   public void onScroll(int distance) {
      WheelView.doScroll(this.view, distance);
      int height = this.view.getHeight();
      int offset = WheelView.getScrollingOffset(this.view);
      // keep the offset within one view height in either direction
      if (offset <= height) {
         offset = WheelView.getScrollingOffset(this.view);
         height = -height;
         // Example with height 200: offset 150 returns here, 250 is set to 200 and -250 to -200,
         // each clamp also stopping the scroller.
         if (offset >= height) {
            return;
         }
      }

      WheelView.setScrollingOffset(this.view, height);
      WheelView.getScroller(this.view).stopScrolling();
   }
}
