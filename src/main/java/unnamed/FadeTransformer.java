/*
 * Fades pages by their offset from the centre: inside -1..1 alpha falls linearly from 1 at 0 to 0
 * at either edge (-0.25 gives 0.75), and pages beyond get 0.6.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class FadeTransformer extends BasePageTransformer {

    @Override
    public void applyTransformation(View view, float position) {

        float alpha = 0;
        if (position < -1 || position > 1) {
            alpha = 0.6f;
        } else if (position <= 0 || position <= 1) {
            alpha = position <= 0 ? position + 1 : 1 - position;
        } else {
            if (position == 0) {
                ViewHelper.setAlpha(view, 1);
            }
            return;
        }
        ViewHelper.setAlpha(view, alpha);
    }
}
