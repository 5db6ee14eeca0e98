/*
 * Draws a filled quadratic wave hanging from the top edge and, while animatedValue is above zero,
 * a growing circle under its middle. setDragHeight rebuilds the wave from the pull, show runs a
 * 0-to-1 drop animation over 500 ms, and hide animates the drag height back to 0 over 300 ms. The
 * per-frame and end work is done by listener classes that reach this view's state through the
 * static accessors. cancelAnimators runs before each new animation so older ones stop;
 * finishAnimation empties both paths and zeroes the values.
 */
package com.valvivio.slic.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import unnamed.WaveAnimationListener;
import unnamed.WaveAnimatorListener;
import unnamed.WaveAnimatorListener2;
import unnamed.WaveAnimatorListener3;

/**
 * The wave drawn behind the refresh circle of WaveSwipeRefreshLayout: it follows the pull, drops
 * when a refresh starts and flattens when it ends. The static accessors are the ones the wave
 * listeners in package unnamed use.
 */
public class WaveView extends View {
    /**
     * Anti-aliased fill shared by the wave and the drop, so both take the wave colour.
     */
    public Paint wavePaint;
    public Path wavePath = new Path();
    public Path dropPath = new Path();
    /**
     * Drop progress from 0 to 1; at 0 no drop is drawn.
     */
    public float animatedValue;
    /**
     * Depth of the wave's middle; the drop hangs below it.
     */
    public float dragHeight;
    public boolean animating;
    public ValueAnimator dropAnimator;
    public ValueAnimator bounceAnimator;
    public ValueAnimator disappearAnimator;

    public WaveView(Context context) {
        super(context);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStyle(Paint.Style.FILL);
        // Default colour until setWaveColor replaces it.
        wavePaint.setColor(0xff2196f3);
    }

    public static void setAnimatedValue(WaveView view, float value) {
        view.animatedValue = value;
    }

    /**
     * After this, the next onDraw draws an empty wave path and skips the drop.
     */
    public static void finishAnimation(WaveView view) {
        view.wavePath.reset();
        view.dropPath.reset();
        view.dragHeight = 0;
        view.animatedValue = 0;
        view.invalidate();
    }

    public static void setAnimating(WaveView view, boolean animating) {
        view.animating = animating;
    }

    public static Path getWavePath(WaveView view) {
        return view.wavePath;
    }

    public static float getWaveWidth(WaveView view) {
        return view.getWidth();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    /** Follows the pull: the middle of the wave hangs down by the dragged height. */
    public void setDragHeight(float height) {
        dragHeight = height;
        wavePath.reset();
        wavePath.moveTo(0, 0);
        // A quadratic's midpoint lies halfway to its control point, so a control y of twice the
        // height puts the lowest point at exactly the height: 100 gives control 200 and depth 100.
        // Width 0 before layout gives a degenerate curve.
        wavePath.quadTo(getWidth() * 0.5f, height * 2, getWidth(), 0);
        invalidate();
    }

    /** The drop under the wave while refreshing. */
    public void show() {
        setVisibility(View.VISIBLE);
        cancelAnimators();
        dropAnimator = ValueAnimator.ofFloat(0f, 1f);
        dropAnimator.setDuration(500);
        dropAnimator.setInterpolator(new DecelerateInterpolator());
        dropAnimator.addUpdateListener(new WaveAnimationListener(this));
        dropAnimator.start();
        animating = true;
    }

    /** Flattens the wave back to the top edge. */
    public void hide() {
        cancelAnimators();
        // Starts from the current dragHeight, so a wave pulled to 100 flattens from 100 down to 0.
        bounceAnimator = ValueAnimator.ofFloat(dragHeight, 0f);
        bounceAnimator.setDuration(300);
        bounceAnimator.addUpdateListener(new WaveAnimatorListener3(this));
        bounceAnimator.addUpdateListener(new WaveAnimatorListener(this));
        bounceAnimator.addListener(new WaveAnimatorListener2(this));
        animating = true;
        bounceAnimator.start();
    }

    public void reset() {
        cancelAnimators();
        finishAnimation(this);
        animating = false;
    }

    public void cancelAnimators() {
        if (dropAnimator != null) dropAnimator.cancel();
        // Removed before cancel because ValueAnimator.cancel reports an end to its
        // AnimatorListeners; the listener added with addListener thus never hears of a cancelled
        // bounce. Update listeners are not removed by this call.
        if (bounceAnimator != null) bounceAnimator.removeAllListeners();
        if (bounceAnimator != null) bounceAnimator.cancel();
        if (disappearAnimator != null) disappearAnimator.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(wavePath, wavePaint);
        if (animatedValue > 0) {
            // Radius is 4 % of the width times animatedValue, and the centre sinks up to four full
            // radii: width 1000 gives r 40, and at 0.5 the circle has radius 20, centred 80 px
            // below dragHeight.
            float r = getWidth() * 0.04f;
            dropPath.reset();
            dropPath.addCircle(getWidth() * 0.5f, dragHeight + animatedValue * r * 4, r * animatedValue, Path.Direction.CW);
            canvas.drawPath(dropPath, wavePaint);
        }
    }
}
