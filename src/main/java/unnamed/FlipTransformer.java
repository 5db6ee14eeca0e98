/*
 * Page transformer that flips pages around the Y axis. Each page is pinned over the current scroll
 * and shown only near the centre. It is also shrunk and rotated by how far it sits from position
 * 0.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.nineoldandroids.view.ViewHelper;

public class FlipTransformer extends BasePageTransformer {

    @Override
    public void applyTransformation(View view, float position) {

        // This is 1 for the centred page and 0 one page away, so position 0.25 gives 0.75.
        final float normalizedposition = 1f - Math.abs(position);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            view.setCameraDistance(12000);
        }

        toggleVisibility(view, position);
        adjustTranslation(view);
        fade(view, position, normalizedposition);
        rotate(view, position, normalizedposition);


    }

    public final void rotate(View view, float position, float normalizedposition) {

        // For position 0.25 this gives (0.75 + 1) * -180 = -315 degrees; pages left of centre get
        // the opposite sign.
        ViewHelper.setRotationY(view, (normalizedposition + 1f) * (-180f * ((position > 0 ) ? 1 : -1)));
    }

    public final void fade(View view, float position, float normalizedposition) {

        ViewHelper.setScaleX(view, (position == 0f || position == 1f)? 1f : normalizedposition);
        ViewHelper.setScaleY(view, (position == 0f || position == 1f)? 1f: normalizedposition);
    }

    public final void adjustTranslation(View view) {

        final float translation = ((ViewPagerEx) view.getParent()).getScrollX() - view.getLeft();
        ViewHelper.setTranslationX(view, translation);
    }

    public final void toggleVisibility(View view, float position) {

        final float d = .5f;
        // Pages half a page or more from the centre are hidden.
        view.setVisibility(position < d && position > -d ? View.VISIBLE : View.INVISIBLE);
    }
}
