/*
 * Spins each page about its centre by 180 degrees per unit of position (-0.25 gives -45) and hides
 * it once past ±90 degrees, beyond ±0.5.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class RotateTransformer extends BasePageTransformer {

    @Override
    public void applyTransformation(View view, float position) {

        float rotation = position * 180;

        if (rotation > 90 || rotation < -90) {
            ViewHelper.setAlpha(view, 0);
        } else {
            ViewHelper.setAlpha(view, 1);
        }

        ViewHelper.setPivotY(view, view.getHeight() * 0.5f);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setRotation(view, rotation);
    }
}
