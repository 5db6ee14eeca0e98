package com.valvivio.slic.transition;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.DragLayoutClickListener;
import unnamed.DragOffsetRunnable;

/**
 * Card body of a product page: its first child (the image) can be dragged down by its own height
 * to uncover the rows under it, and a click on it toggles between the two places. State 0 is the
 * origin, state 1 the expanded place. The static accessors serve DragLayoutClickListener and
 * DragOffsetRunnable.
 */
public class DragLayout extends FrameLayout {

    public interface DragListener {
        void onDragEvent();
    }

    public ViewDragHelper dragHelper;
    public View dragView;
    public int dragState = 0;
    public int originLeft, originTop;
    public int targetOffset;
    public DragListener dragListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback(this));
    }

    public static ViewDragHelper getDragHelper(DragLayout layout) {
        return layout.dragHelper;
    }

    public static View getDragView(DragLayout layout) {
        return layout.dragView;
    }

    public static int getDragState(DragLayout layout) {
        return layout.dragState;
    }

    public static int getOriginLeft(DragLayout layout) {
        return layout.originLeft;
    }

    public static int getOriginTop(DragLayout layout) {
        return layout.originTop;
    }

    public static int getTargetOffset(DragLayout layout) {
        return layout.targetOffset;
    }

    /** Slides the drag view down to the expanded place. */
    public static void expand(DragLayout layout) {
        if (layout.dragHelper.smoothSlideViewTo(layout.dragView, layout.originLeft, layout.targetOffset)) {
            ViewCompat.postInvalidateOnAnimation(layout);
        }
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        dragView = getChildAt(0);
        if (dragView != null) {
            dragView.setOnClickListener(new DragLayoutClickListener(this));
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dragView == null) {
            return;
        }
        originLeft = dragView.getLeft();
        originTop = getPaddingTop();
        targetOffset = originTop + dragView.getMeasuredHeight();
        // A relayout puts the child back at its origin; an expanded view is moved back down.
        if (dragState == 1) {
            post(new DragOffsetRunnable(this));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Records where the drag view rests and tells the listener. */
    public void onSettled(int top) {
        dragState = top >= targetOffset ? 1 : 0;
        if (dragListener != null) {
            dragListener.onDragEvent();
        }
    }

    /** Vertical drag of the first child between its origin and the target offset. */
    public static class DragCallback extends ViewDragHelper.Callback {
        public final DragLayout layout;

        public DragCallback(DragLayout layout) {
            this.layout = layout;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == layout.dragView;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return Math.max(layout.originTop, Math.min(top, layout.targetOffset));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return layout.originLeft;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return layout.targetOffset - layout.originTop;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Half way or a downward fling settles expanded, otherwise back at the origin.
            int middle = (layout.originTop + layout.targetOffset) / 2;
            int top = (yvel > 0 || releasedChild.getTop() > middle) ? layout.targetOffset : layout.originTop;
            if (layout.dragHelper.settleCapturedViewAt(layout.originLeft, top)) {
                ViewCompat.postInvalidateOnAnimation(layout);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && layout.dragView != null) {
                layout.onSettled(layout.dragView.getTop());
            }
        }
    }
}
