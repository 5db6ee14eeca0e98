/*
 * Page transformer that reports its pages as stacked and applies no transformation to each page.
 */
package unnamed;

import android.view.View;

public class SlidingPageTransformer extends BasePageTransformer{

    @Override
    public boolean isPageStacked() {
        return true;
    }

    @Override
    public void applyTransformation(View view, float position) {}
}
