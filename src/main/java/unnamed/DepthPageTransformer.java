/*
 * Scales and shifts pager pages according to their position relative to the current page.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class DepthPageTransformer extends BasePageTransformer {
    public static final float max(final float a, final float b) {
        return a < b ? b : a;
    }


    @Override
    public void applyTransformation(View view, float position) {
        final int pageHeight = view.getHeight();
        final int pageWidth = view.getWidth();
        float scaleFactor;

        // Pages to the right keep full size. Pages to the left scale by 1 + position, so position
        // -0.4 gives 0.6, and the 0.5 floor applies from -0.5 on.
        if (position > 0) {
            scaleFactor = 1;
        } else {
            scaleFactor = Math.abs(1 + position);
        }


        // Scale the page down (between 0.5 and 1)
        scaleFactor = max(scaleFactor, 0.5f);

        ViewHelper.setScaleX(view, scaleFactor);
        ViewHelper.setScaleY(view, scaleFactor);
        ViewHelper.setPivotX(view, pageWidth * 0.5f);
        ViewHelper.setPivotY(view, pageHeight * 0.5f);
        // Right pages shift by width × position. Left pages shift by -0.25 × width × position, so
        // with width 400 at position -1 a page moves right by 100.
        ViewHelper.setTranslationX(view, position > 0 ? pageWidth * position : -pageWidth
                * position * 0.25f);
    }
}
