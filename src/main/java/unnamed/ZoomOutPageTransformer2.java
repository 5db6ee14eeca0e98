/*
 * Zoom-out slide effect: pages at negative positions keep full size, and pages at positive
 * positions shrink toward half size around their centre. Each page's horizontal offset replaces
 * the one set by the base class.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class ZoomOutPageTransformer2 extends BasePageTransformer {

    public static final float max(float first, float second) {
        return first < second ? second : first;
    }

    @Override
    public void applyTransformation(View view, float position) {
        float height = view.getHeight();
        float width = view.getWidth();
        float scaleBase = position < 0.0F ? 1.0f : Math.abs(1.0F - position);
        // Position 0.3 gives 0.7, and position 0.8 gives 0.2, which is clamped to 0.5.
        float scale = max(scaleBase, 0.5F);
        ViewHelper.setScaleX(view, scale);
        ViewHelper.setScaleY(view, scale);
        ViewHelper.setPivotX(view, width * 0.5F);
        ViewHelper.setPivotY(view, height * 0.5F);
        if (position < 0.0F) {
            position = width * position;
        } else {
            // Width 400 at position 0.5 gives -50, while at -0.5 the branch above gives -200.
            position = -width * position * 0.25F;
        }

        ViewHelper.setTranslationX(view, position);
    }
}
