/*
 * Animation listener for the ring progress drawable that advances the ring on each repeat and
 * keeps the host's rotation count. A pending reset is applied once on the next repeat, restoring
 * the duration and stopping the shrink phase. Otherwise the count moves forward by one, wrapping
 * after four.
 */
package unnamed;

import com.valvivio.slic.refresh.RingProgressDrawable;
import android.view.animation.Animation;

public class SpinAnimationListener implements Animation.AnimationListener {
	public final RingProgressDrawable host;
	public final RingProgressDrawable.RingState holder;
	
	public SpinAnimationListener(RingProgressDrawable hostDrawable, RingProgressDrawable.RingState ring) {
		this.host = hostDrawable;
		this.holder = ring;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// The order matters: the ring is reset and advanced first, and then its start angle is set
		// to the current sweep, so the next cycle begins where this sweep ended.
		holder.reset();
		holder.advance();
		holder.setStartAngle(holder.getSweep());
		// The flag is cleared as soon as it is seen, so one request causes exactly one reset, and
		// that repeat does not advance the rotation count.
		if (host.resetPending) {
			host.resetPending = false;
			// The duration goes back to 1333 milliseconds.
			animation.setDuration(1333);
			holder.setShrinking(false);
		} else {
			// The rotation count steps 0, 1, 2, 3, 4 and then wraps back to 0.
			RingProgressDrawable.setRotationCount(host, (RingProgressDrawable.getRotationCount(host) + 1.0f) % 5.0f);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Each run of the animation starts from rotation count 0.
		RingProgressDrawable.setRotationCount(host, 0.0f);
	}

}
