/*
 * A stacked page transformer that keeps each page in place and tilts it around its top-centre
 * point.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class RotateYTransformer extends BasePageTransformer {

	@Override
	public boolean isPageStacked() {
		return true;
	}

	@Override
	public void applyTransformation(View view, float position) {
		ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
		ViewHelper.setPivotY(view, 0);

		ViewHelper.setTranslationX(view, 0);
		// Rotation is -15 degrees per unit of position. For example, position 1 gives -15 and
		// position -0.5 gives 7.5.
		ViewHelper.setRotation(view, -15f * position);
	}

}
