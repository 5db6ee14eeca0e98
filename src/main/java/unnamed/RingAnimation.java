/*
 * Drives one frame of a ring-shaped progress drawable's animation. While the owner is finishing,
 * the step goes to the drawable's own finish routine. Otherwise the ring's start and end trims
 * grow from their starting values along separate interpolators, and the ring rotates up to a
 * quarter step further. On top of that, the whole drawable turns up to 144 degrees beyond a base
 * angle taken from its rotation count.
 */
package unnamed;

import com.valvivio.slic.refresh.RingProgressDrawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RingAnimation extends Animation {
    public final RingProgressDrawable owner;
    public final RingProgressDrawable.RingState ringState;


    public RingAnimation(final RingProgressDrawable owner, final RingProgressDrawable.RingState ringState) {
        super();
        this.owner = owner;
        this.ringState = ringState;
    }


    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (owner.finishing) {
            RingProgressDrawable.applyFinishStep(owner, interpolatedTime, ringState);
        } else {
            // Starting values are read from the ring state on every frame, so they must be saved
            // before the animation begins. Each frame's trims then depend only on
            // interpolatedTime, not on the previous frame.
            final float minProgress = (float) Math.toRadians(ringState.getStrokeWidth()
                    / (ringState.getCenterRadius() * (2 * Math.PI)));
            final float maxProgress = ringState.getStartingStartTrim();
            final float rotation = ringState.getStartingEndTrim();
            final float groupRotation = ringState.getStartingRotation();

            final float adjustedStartTrim = maxProgress + (0.8f - minProgress)
                    * RingProgressDrawable.getStartInterpolator().getInterpolation(interpolatedTime);
            ringState.setStartTrim(adjustedStartTrim);


            // Adjust the position of the outer trim.
            final float adjustedEndTrim = rotation + (0.8f * RingProgressDrawable.getEndInterpolator().getInterpolation(interpolatedTime));
            ringState.setEndTrim(adjustedEndTrim);

            // Advance the ring rotation.
            final float adjustedRotation = groupRotation + (0.25f * interpolatedTime);
            ringState.setRotation(adjustedRotation);

            // Rotate the whole drawable, continuing from the completed rotation count.
            final float totalRotationDegrees = interpolatedTime * 144.0f;
            // Each completed cycle adds 144 degrees (720 / 5). A count of 5 gives 720, two full
            // turns, so a new cycle starts where the last one ended at time 1.
            final float baseRotationDegrees = RingProgressDrawable.getRotationCount(owner) / 5.0f * 720.0f;

            owner.setRotation(totalRotationDegrees + baseRotationDegrees);
        }
    }
}
