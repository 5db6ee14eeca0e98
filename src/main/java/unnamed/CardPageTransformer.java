/*
 * Transformer for a stacked pager: pages at or left of position 0 stay in place at full size,
 * while pages between 0 and 1 fade, slide back over the current page and shrink.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class CardPageTransformer extends BasePageTransformer {

	@Override
	public boolean isPageStacked() {
		return true;
	}

	@Override
	public void applyTransformation(View page, float position) {
		if (position <= 0f) {
			
			ViewHelper.setTranslationX(page, 0f);

			ViewHelper.setScaleX(page, 1f);
			ViewHelper.setScaleY(page, 1f);
		} else if (position <= 1f) {
			
			// Scale falls from 1 at position 0 to 0.75 at position 1; for example, position 0.4
			// gives 0.75 + 0.6 * 0.25 = 0.9.
			final float scale = 0.75f + (1 - Math.abs(position)) * 0.25f;

			ViewHelper.setAlpha(page, 1 - position);

			ViewHelper.setPivotY(page, 0.5f * page.getHeight());

			ViewHelper.setTranslationX(page, -position *page.getWidth());

			ViewHelper.setScaleX(page, scale);
			ViewHelper.setScaleY(page, scale);
		}
	}

}
