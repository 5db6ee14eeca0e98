/*
 * Enlarges and fades each page as it moves away from the centre.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class ZoomOutPageTransformer extends BasePageTransformer
{
    @Override
    public void applyTransformation(View view, float position)
    {
        // Scale is 1 at position 0 and 1.5 at ±0.5.
        float v = 1f + Math.abs( position );
        ViewHelper.setScaleX( view, v );
        ViewHelper.setScaleY( view, v );
        ViewHelper.setPivotX( view, view.getWidth() * .5f );
        ViewHelper.setPivotY( view, view.getHeight() * .5f );
        // Alpha is 0.5 at ±0.5 and 0 beyond one page width.
        ViewHelper.setAlpha( view, (position < -1 || position > 1) ? 0f : 1f - (v - 1) );

        // Only pages nearly a full width to the left are shifted further left.
        if( position < -.9 )
        {
            float x = view.getWidth() * position;
            ViewHelper.setTranslationX( view, x );
        }
    }
}
