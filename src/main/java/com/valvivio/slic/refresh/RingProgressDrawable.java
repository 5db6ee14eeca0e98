/*
 * Draws an animated arc inside its bounds and drives it with an Android view Animation started on
 * the parent view. RingState holds the arc's trims and rotation as fractions of a full turn, plus
 * stroke and colours, and paints the arc; the drawable adds its own canvas rotation in degrees on
 * top. start chooses between a full cycle and a half-length finishing pass depending on whether an
 * arc is still showing. The animation and its listener both receive this drawable and the shared
 * RingState, and every RingState setter calls invalidateSelf so each change asks for a redraw.
 */
package com.valvivio.slic.refresh;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import unnamed.DrawableCallbackForwarder;
import unnamed.RingAnimation;
import unnamed.SpinAnimationListener;

/**
 * The spinning progress ring inside the refresh circle (a material progress drawable). Its
 * per-frame step is RingAnimation and its repeat step SpinAnimationListener.
 */
public class RingProgressDrawable extends Drawable implements Animatable {
    /**
     * Cubic Bézier curves exposed through static getters so the animation code can shape how the
     * start and end trims move.
     */
    public static final Interpolator START_INTERPOLATOR = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final Interpolator END_INTERPOLATOR = new PathInterpolator(0f, 0f, 0.2f, 1f);
    /**
     * Milliseconds per full cycle; the finishing pass uses half, which integer division makes 666.
     */
    public static final int ANIMATION_DURATION = 1333;

    /** State of the ring: trims, rotation and colours. */
    public static class RingState {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF bounds = new RectF();
        /**
         * Fractions of a full turn: draw multiplies them by 360 to get degrees.
         */
        public float startTrim, endTrim, rotation;
        /**
         * Snapshot taken by reset, the fixed base values the finishing step interpolates away
         * from.
         */
        public float startingStartTrim, startingEndTrim, startingRotation;
        public float strokeWidth = 5f;
        public double centerRadius = 8.75;
        /**
         * Defaults to a single opaque black; colorIndex always points into this array.
         */
        public int[] colors = {0xff000000};
        public int colorIndex;
        public int alpha = 255;
        public boolean shrinking;
        public Drawable.Callback callback;

        public RingState(Drawable.Callback callback) {
            this.callback = callback;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setStrokeWidth(strokeWidth);
        }

        /**
         * For 40x40 bounds and centerRadius 8.75 the inset is 20 - 8.75 = 11.25, leaving a
         * 17.5-pixel square whose arc has radius 8.75; for 10x10 the inset would be -3.75, so it
         * is raised to strokeWidth / 2 = 2.5 to keep the stroke inside the bounds.
         */
        public void draw(Canvas c, Rect b) {
            bounds.set(b);
            float inset = (float) (Math.min(b.width(), b.height()) / 2f - centerRadius);
            bounds.inset(Math.max(inset, strokeWidth / 2f), Math.max(inset, strokeWidth / 2f));
            // With startTrim 0.1, rotation 0.25 and endTrim 0.6 the arc starts at 126 degrees and
            // sweeps 180 degrees.
            float start = (startTrim + rotation) * 360;
            float sweep = (endTrim - startTrim) * 360;
            paint.setColor(colors[colorIndex]);
            // setColor has just reset alpha from the colour, so this scales it by the ring alpha;
            // multiplying before dividing keeps integer maths from truncating, e.g. 255 * 128 /
            // 255 = 128.
            paint.setAlpha(paint.getAlpha() * alpha / 255);
            c.drawArc(bounds, start, sweep, false, paint);
        }

        /**
         * Redraw requests go through the callback given at construction, which here is a
         * DrawableCallbackForwarder wrapping the outer drawable.
         */
        public void invalidateSelf() {
            callback.invalidateDrawable(null);
        }

        public float getStrokeWidth() { return strokeWidth; }
        public double getCenterRadius() { return centerRadius; }
        public float getStartingStartTrim() { return startingStartTrim; }
        public float getStartingEndTrim() { return startingEndTrim; }
        public float getStartingRotation() { return startingRotation; }
        public float getSweep() { return endTrim; }
        public void setStartTrim(float v) { startTrim = v; invalidateSelf(); }
        public void setEndTrim(float v) { endTrim = v; invalidateSelf(); }
        public void setRotation(float v) { rotation = v; invalidateSelf(); }
        public void setStartAngle(float v) { setStartTrim(v); }
        public void setShrinking(boolean v) { shrinking = v; }

        /**
         * Restarting at index 0 keeps colorIndex in range when the new array is shorter; at least
         * one colour is needed, since advance takes a modulo by the length and draw indexes the
         * array.
         */
        public void setColors(int... colors) {
            this.colors = colors;
            colorIndex = 0;
        }

        /** Keeps the trims and rotation the next cycle starts from. */
        public void reset() {
            startingStartTrim = startTrim;
            startingEndTrim = endTrim;
            startingRotation = rotation;
        }

        /** The next colour of the scheme. */
        public void advance() {
            // Wraps around, so with three colours the index runs 0, 1, 2, 0.
            colorIndex = (colorIndex + 1) % colors.length;
        }

        public void resetOriginals() {
            // Clears both the snapshot and the live values; the three setters each request a
            // redraw.
            startingStartTrim = startingEndTrim = startingRotation = 0;
            setStartTrim(0);
            setEndTrim(0);
            setRotation(0);
        }
    }

    public final RingState ring;
    public final View parent;
    public Animation animation;
    /**
     * Canvas rotation in degrees applied around the bounds' centre, separate from the ring's own
     * fractional rotation.
     */
    public float rotation;
    public float rotationCount;
    /**
     * Set together with resetPending only when start finds a visible arc; stop clears both.
     */
    public boolean finishing;
    public boolean resetPending;

    /**
     * The animation repeats without end, restarting each cycle, and its linear interpolator passes
     * elapsed time through unchanged, so any easing has to come from the per-frame step.
     */
    public RingProgressDrawable(View parent) {
        this.parent = parent;
        ring = new RingState(new DrawableCallbackForwarder(this));
        animation = new RingAnimation(this, ring);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new SpinAnimationListener(this, ring));
    }

    public static Interpolator getStartInterpolator() { return START_INTERPOLATOR; }
    public static Interpolator getEndInterpolator() { return END_INTERPOLATOR; }
    /**
     * Static accessors let the animation helpers read and write the rotation counter through a
     * given drawable.
     */
    public static float getRotationCount(RingProgressDrawable d) { return d.rotationCount; }
    public static void setRotationCount(RingProgressDrawable d, float count) { d.rotationCount = count; }

    /** While finishing: the arc closes towards its end and the ring turns on to the next step. */
    public static void applyFinishStep(RingProgressDrawable d, float interpolatedTime, RingState ring) {
        // With startingRotation 0.5, floor(0.5 / 0.8) + 1 = 1, so the rotation moves from 0.5 to
        // 1; with startingStartTrim 0.2 and startingEndTrim 0.7, at interpolatedTime 0.5 the start
        // trim is 0.45, and at 1 it reaches 0.7, where a 0.7 end trim would leave a zero-length
        // arc.
        float targetRotation = (float) (Math.floor(ring.getStartingRotation() / 0.8f) + 1f);
        float startTrim = ring.getStartingStartTrim()
                + (ring.getStartingEndTrim() - ring.getStartingStartTrim()) * interpolatedTime;
        ring.setStartTrim(startTrim);
        ring.setRotation(ring.getStartingRotation() + (targetRotation - ring.getStartingRotation()) * interpolatedTime);
    }

    public void setRotation(float degrees) {
        rotation = degrees;
        invalidateSelf();
    }

    public void setColorSchemeColors(int... colors) {
        ring.setColors(colors);
    }

    @Override
    public void start() {
        // The animation object is reused, so its timing is reset before it runs again, and
        // ring.reset snapshots the current arc before the branch below reads it.
        animation.reset();
        ring.reset();
        // A visible arc (for example trims 0.2 and 0.7) gets a 666 ms finishing pass; a
        // zero-length arc is zeroed and given the full 1333 ms cycle.
        if (ring.endTrim != ring.startTrim) {
            finishing = true;
            resetPending = true;
            animation.setDuration(ANIMATION_DURATION / 2);
        } else {
            ring.resetOriginals();
            animation.setDuration(ANIMATION_DURATION);
        }
        parent.startAnimation(animation);
    }

    @Override
    public void stop() {
        // Clearing the animation on the parent view halts the frame updates before the rotation,
        // flags and ring values go back to zero.
        parent.clearAnimation();
        setRotation(0);
        finishing = false;
        resetPending = false;
        ring.resetOriginals();
    }

    @Override
    public boolean isRunning() {
        return animation.hasStarted() && !animation.hasEnded();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Saving and restoring keeps the rotation from carrying over to anything drawn on this
        // canvas afterwards.
        int save = canvas.save();
        canvas.rotate(rotation, b.exactCenterX(), b.exactCenterY());
        ring.draw(canvas, b);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        // Stored only; it takes effect on the next draw and requests no redraw itself.
        ring.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The anti-aliased arc leaves the rest of the bounds transparent, so the drawable reports
        // itself as translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
