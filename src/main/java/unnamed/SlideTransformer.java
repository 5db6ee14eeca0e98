/*
 * Page transformer: pages at negative positions get no extra offset, while positive ones move by
 * -width × position, e.g. -200 for a 400-pixel page at 0.5, which cancels their slide.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class SlideTransformer extends BasePageTransformer {
	
    @Override
    public void applyTransformation(View view, float position) {
        final float width = view.getWidth();
        ViewHelper.setTranslationX(view, position < 0 ? 0f : -width * position);
    }
}
