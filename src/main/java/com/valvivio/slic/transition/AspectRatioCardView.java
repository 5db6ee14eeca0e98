/*
 * A CardView that sets its own height after the normal measure pass. The height is its measured
 * width times a ratio, and it is written into both the measured size and the layout params.
 */
package com.valvivio.slic.transition;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AspectRatioCardView extends CardView {
    /**
     * Height-to-width multiplier. Any value of zero or below turns the resizing off and keeps the
     * normal measurement.
     */
    public float aspectRatio = 1.2f;

    public AspectRatioCardView(Context context) {
        this(context, null);
    }

    public AspectRatioCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (aspectRatio > 0) {
            // For example, a measured width of 500 with the default 1.2 gives a height of 600,
            // truncated by the int cast.
            int height = (int) (getMeasuredWidth() * aspectRatio);
            setMeasuredDimension(getMeasuredWidth(), height);

            // The layout params height is updated too, so the next layout pass uses the same
            // height.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);
        }
    }
}
