/*
 * Hosts one content child plus an internal wave view and circle view, and turns a downward pull on
 * content already scrolled to its top into a refresh. onInterceptTouchEvent takes over the gesture
 * once the finger has moved down more than the touch slop. onTouchEvent then feeds half the pull
 * distance to the wave and, on release, either starts a refresh or flattens the wave.
 * setRefreshing changes the refreshing flag: starting shows the circle and spins its ring, and
 * both directions run a 300 ms animation on the circle. While refreshing, disabled, or while the
 * content can still scroll up, both touch handlers ignore every event.
 */
package com.valvivio.slic.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;

import unnamed.AnimatedImageView;
import unnamed.SwipeAnimationListener;
import unnamed.WaveRefreshAnimation;
import unnamed.WaveSwipeAnimation;

/**
 * Pull-to-refresh container with a wave (WaveView) and a spinning circle (RingProgressDrawable): pulling
 * the content down past the threshold while it is scrolled to the top starts a refresh and calls
 * OnRefreshListener.onRefresh(); setRefreshing(false) ends it. Its one child is the content.
 */
public class WaveSwipeRefreshLayout extends ViewGroup {

    /**
     * Callback for a refresh started by the user's pull; this class only stores it and hands it
     * out through getRefreshListener.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** The circle under the wave; it carries the progress ring. */
    public static class ProgressAnimationImageView extends AnimatedImageView {
        /**
         * Ring drawn as this view's image; the layout starts it when a refresh begins, and
         * finish() stops it.
         */
        public final RingProgressDrawable progress;

        public ProgressAnimationImageView(Context context) {
            super(context);
            progress = new RingProgressDrawable(this);
            setImageDrawable(progress);
        }

        /**
         * Scales both axes by the same factor so the circle stays round.
         */
        public void setScale(float scale) {
            setScaleX(scale);
            setScaleY(scale);
        }

        /** Stops the ring and restores the circle for the next pull. */
        public void finish() {
            progress.stop();
            setScale(1f);
            setVisibility(View.GONE);
        }
    }

    /**
     * Length in milliseconds of the circle animation that setRefreshing runs in either direction.
     */
    public static final int ANIMATION_DURATION = 300;

    /**
     * Content child, found lazily by getTarget and cached; null until then.
     */
    public View target;
    public WaveView waveView;
    public ProgressAnimationImageView circleView;
    public OnRefreshListener refreshListener;
    /**
     * True from setRefreshing(true) until setRefreshing(false); while it is set, both touch
     * handlers return false at once.
     */
    public boolean refreshing;
    /**
     * The notify argument of the last setRefreshing call that changed the state, read back through
     * isNotifyEnabled.
     */
    public boolean notifyEnabled;
    public boolean beingDragged;
    /**
     * Y of the last ACTION_DOWN seen by either touch handler; every drag distance is measured from
     * it.
     */
    public float downY;
    public float dragDistance;
    public int touchSlop;
    /**
     * Side of the circle in pixels, 40 dp, so 80 at density 2.0; it also sets the pull threshold
     * (twice this) and the circle's top offset (half of it).
     */
    public int circleSize;

    public WaveSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        circleSize = (int) (40 * getResources().getDisplayMetrics().density);
        // Both internal views are added before any inflated child and start hidden; getTarget
        // skips them by identity.
        waveView = new WaveView(context);
        waveView.setVisibility(View.GONE);
        addView(waveView);
        circleView = new ProgressAnimationImageView(context);
        circleView.setVisibility(View.GONE);
        addView(circleView);
    }

    public static WaveView getWaveView(WaveSwipeRefreshLayout layout) {
        return layout.waveView;
    }

    public static ProgressAnimationImageView getCircleView(WaveSwipeRefreshLayout layout) {
        return layout.circleView;
    }

    /**
     * Returns the same circle view as getCircleView.
     */
    public static ProgressAnimationImageView getHeaderView(WaveSwipeRefreshLayout layout) {
        return layout.circleView;
    }

    public static OnRefreshListener getRefreshListener(WaveSwipeRefreshLayout layout) {
        return layout.refreshListener;
    }

    public static boolean isNotifyEnabled(WaveSwipeRefreshLayout layout) {
        return layout.notifyEnabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setColorSchemeColors(int... colors) {
        circleView.progress.setColorSchemeColors(colors);
    }

    public void setWaveColor(int color) {
        waveView.setWaveColor(color);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** From code: shows or ends the refresh without calling the listener. */
    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, false);
    }

    public void setRefreshing(boolean refreshing, boolean notify) {
        // A call that would not change the state returns here, so repeated calls neither restart
        // the animation nor overwrite notifyEnabled.
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        notifyEnabled = notify;
        Animation animation;
        if (refreshing) {
            waveView.setVisibility(View.VISIBLE);
            circleView.setVisibility(View.VISIBLE);
            circleView.setScale(1f);
            circleView.progress.start();
            animation = new WaveRefreshAnimation(this);
        } else {
            // Ending changes no visibility here; only the animation that is run differs.
            animation = new WaveSwipeAnimation(this);
        }
        animation.setDuration(ANIMATION_DURATION);
        animation.setAnimationListener(new SwipeAnimationListener(this));
        circleView.clearAnimation();
        circleView.startAnimation(animation);
    }

    /**
     * Returns the last child that is neither the wave nor the circle, cached on the first call
     * that finds one; with no such child it returns null and searches again on the next call.
     */
    public View getTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != waveView && child != circleView) target = child;
            }
        }
        return target;
    }

    /**
     * True when the content can still scroll toward its top (direction -1); the pull then belongs
     * to the content.
     */
    public boolean canChildScrollUp() {
        return getTarget() != null && getTarget().canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward movement counts: with touchSlop 8 and downY 100, a move to y 109
                // gives 9 > 8 and the gesture is taken; upward moves never set the flag.
                if (ev.getY() - downY > touchSlop) beingDragged = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture from the content, which receives
        // ACTION_CANCEL; later events go to onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A pull above the start point is clamped to 0, and the wave gets half the pull: a
                // 200 px pull gives a drag height of 100.
                dragDistance = Math.max(0, ev.getY() - downY);
                waveView.setVisibility(View.VISIBLE);
                waveView.setDragHeight(dragDistance / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                // Measured again from the release point, for ACTION_CANCEL as well. The threshold
                // is strict: with circleSize 80, a release 161 px below downY starts a refresh
                // with notify on, while 160 px only flattens the wave.
                float distance = Math.max(0, ev.getY() - downY);
                if (distance > circleSize * 2) {
                    setRefreshing(true, true);
                } else {
                    waveView.hide();
                }
                return false;
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (getTarget() != null) {
            // The content gets exactly the padded size: 1080x1920 with 16 px padding on each side
            // measures it at 1048x1888.
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The wave takes the parent's own specs, padding ignored, matching its layout over the
        // full bounds.
        waveView.measure(widthMeasureSpec, heightMeasureSpec);
        circleView.measure(MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getTarget() != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + target.getMeasuredWidth(),
                    getPaddingTop() + target.getMeasuredHeight());
        }
        waveView.layout(0, 0, width, b - t);
        // The circle is centred horizontally with its top at half its size: width 1080 and
        // circleSize 80 give left 500, top 40, bottom 120.
        int left = (width - circleSize) / 2;
        circleView.layout(left, circleSize / 2, left + circleSize, circleSize / 2 + circleSize);
    }
}
