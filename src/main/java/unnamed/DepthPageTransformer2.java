/*
 * Page transformer that tilts each page about its vertical axis, with the pivot at the page's
 * bottom centre, and reports pages as stacked.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class DepthPageTransformer2 extends BasePageTransformer {

	@Override
	public boolean isPageStacked() {
		return true;
	}

	@Override
	public void applyTransformation(View view, float position) {

		final float width = view.getWidth();
		final float height = view.getHeight();

		ViewHelper.setPivotX(view, width * 0.5f);
		ViewHelper.setPivotY(view, height);
		// The factors multiply to 18.75 degrees per unit of position, so a page at position -1
		// turns -18.75 degrees and one at 0.5 turns 9.375.
		ViewHelper.setRotationY(view, position * -15f * -1.25f);
	}
}
