/*
 * Rotates each page about the vertical edge it shares with the centred page, like the faces of a
 * cube.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class CubeOutTransformer extends BasePageTransformer {

    @Override
    public boolean isPageStacked() {
        return true;
    }

    @Override
    public void applyTransformation(View view, float position) {

        ViewHelper.setPivotX(view, position > 0 ? 0 : view.getWidth());
        ViewHelper.setPivotY(view, 0);
        // At position 0.5 the page turns -45 degrees about its left edge.
        ViewHelper.setRotationY(view, position * -90f);

    }

}
