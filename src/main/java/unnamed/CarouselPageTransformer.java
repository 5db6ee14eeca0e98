/*
 * Gives a ViewPager a carousel look: each page shrinks and is pulled toward the center in
 * proportion to how far its center sits from the pager's visible center. The pull distance is
 * fixed at construction as 180 dp converted to pixels.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CarouselPageTransformer implements ViewPager.PageTransformer {
    public int offsetPx;
    public ViewPager pager;
    public CarouselPageTransformer(Context context) {
        offsetPx = dpToPx(context, 180);
    }

    public final int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 180 dp at density 2.0
        // gives 360.5 and so 360.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void transformPage(View pageView, float pageOffset) {
        if (pager == null) {
            pager = (ViewPager) pageView.getParent();
        }
        float scrollXOffsetPx = pageView.getLeft() + (pageView.getMeasuredWidth() / 2) - pager.getScrollX() - (pager.getMeasuredWidth() / 2);
        // A page whose center is one pager width right of center gives 0.38, so it is drawn at
        // 0.62 scale and moved left by 0.38 of offsetPx.
        float scrollXOffset = 0.38f * scrollXOffsetPx / (float) pager.getMeasuredWidth();
        float scaleFactor = 1f - Math.abs(scrollXOffset);
        if (scaleFactor > 0) {
            pageView.setScaleX(scaleFactor);
            pageView.setScaleY(scaleFactor);
            pageView.setTranslationX(-offsetPx * scrollXOffset);
        }
    }
}
