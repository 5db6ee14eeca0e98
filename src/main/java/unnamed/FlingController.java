/*
 * Turns raw touch events into scroll callbacks: onTouchEvent reports finger movement as integer
 * deltas to a ScrollListener, while a GestureDetector, a Scroller and a Handler work together on
 * flings and a final settle. The controller's lastY, scroller, listener and handler are shared
 * with FlingGestureListener and ScrollHandler through the static bridge methods. At most one of
 * flingMessage or settleMessage is queued at a time, because scheduleMessage cancels both before
 * sending one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * FlingController
 * tracks touches and flings.
 */
public class FlingController {

	public ScrollListener listener;
	public Context context;
	public GestureDetector gestureDetector;
    public GestureDetector.SimpleOnGestureListener gestureListener = new FlingGestureListener(this);

	/**
	 * Message codes posted to handler; cancelMessages removes both.
	 */
	public final int flingMessage = 0;
	public final int settleMessage = 1;

	/**
	 * touchY is the last y used for a drag delta; lastY is read and written by the helper classes
	 * through the bridges and reset to 0 at each startFling.
	 */
	public float touchY;
	public int lastY;
	public boolean dragging;

	public Scroller scroller;
	public Handler handler = new ScrollHandler(this);
	
	public FlingController(Context context, ScrollListener listener) {
		gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		this.listener = listener;
		this.context = context;
	}

	/**
	 * Static bridges for FlingGestureListener and ScrollHandler.
	 */
	public static void setLastY(FlingController controller, int y) {
		controller.lastY = y;
	}

	public static int getLastY(FlingController controller) {
		return controller.lastY;
	}

	public static Scroller getScroller(FlingController controller) {
		return controller.scroller;
	}

	public static ScrollListener getListener(FlingController controller) {
		return controller.listener;
	}

	public static Handler getHandler(FlingController controller) {
		return controller.handler;
	}

	public static void scheduleMessageFor(FlingController controller, int which) {
		controller.scheduleMessage(which);
	}

	public static void releaseTouch(FlingController controller) {
		controller.onTouchRelease();
	}

	public final void cancelMessages() {
		handler.removeMessages(flingMessage);
		handler.removeMessages(settleMessage);
	}

	public final void scheduleMessage(int which) {
		cancelMessages();
		handler.sendEmptyMessage(which);
	}

	public void startFling(int distance, int duration) {
		scroller.forceFinished(true);
		lastY = 0;
		// The scroll runs from y = 0 to distance; a zero duration falls back to 400 ms, so
		// startFling(300, 0) moves 300 px over 400 ms.
		scroller.startScroll(0, 0, 0, distance, duration != 0 ? duration : 400);
		scheduleMessage(flingMessage);
		// beginDrag does nothing when already dragging, so onDragStart fires once per drag.
		beginDrag();
	}

	public void setInterpolator(Interpolator interpolator) {
		// A Scroller's interpolator can only be given at construction, so the running one is
		// stopped and replaced.
		scroller.forceFinished(true);
		scroller = new Scroller(context, interpolator);
	}

	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {

		case MotionEvent.ACTION_MOVE: {
			// Subtraction happens before the int cast, so fractions are dropped; since touchY only
			// updates once a whole pixel has moved, sub-pixel movement adds up until it reaches 1.
			int delta = (int) (ev.getY() - touchY);

			if (delta != 0) {
				beginDrag();
				listener.onScroll(delta);
				touchY = ev.getY();
			}
			break;
		}

		case MotionEvent.ACTION_DOWN: {
			touchY = ev.getY();
			// A new touch stops any running fling or settle.
			scroller.forceFinished(true);
			cancelMessages();
			break;
		}
		}

		// An UP event consumed by the gesture detector skips onTouchRelease here; the method
		// returns true either way, so every event counts as handled.
		if (!gestureDetector.onTouchEvent(ev) && ev.getAction() == MotionEvent.ACTION_UP) onTouchRelease();

		return true;
	}

	/**
	 * Ends dragging and propagates the event to the listener.
	 */
	public void endDrag() {
		// Guarded so onDragEnd fires at most once per drag.
		if (dragging) {
			listener.onDragEnd();
			dragging = false;
		}
	}

	/**
	 * Begins a safe touch release and broadcasts the event to the listener.
	 */
	public final void onTouchRelease() {
		// The listener hears the release first, then the settle message replaces any pending fling
		// message.
		listener.onRelease();
		scheduleMessage(settleMessage);
	}

	/**
	 * Begins a safe drag and broadcasts it to the listener.
	 */
	public final void beginDrag() {
		if (!dragging) {
			dragging = true;
			listener.onDragStart();
		}
	}

	public void stopFling() {
		scroller.forceFinished(true);
	}

	/**
	 * ScrollListener
	 * Listens to scrolling events from the controller.
	 */
	public interface ScrollListener {
		public void onScroll(int distance);

		public void onDragStart();

		public void onDragEnd();

		public void onRelease();

	}

}
