/*
 * Keeps a slider's page indicator in step with its adapter. When the adapter's data changes, it
 * adds or removes indicator images so their number follows the adapter's count, passes the new
 * count to the indicator and moves the pager's current item. Invalidation is handed on to the
 * indicator.
 */
package unnamed;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.Indicators.PagerIndicator;

public class IndicatorDataObserver extends DataSetObserver {
    public final PagerIndicator indicator;
    public IndicatorDataObserver(PagerIndicator indicator){
        this.indicator = indicator;
    }
    @Override
    public void onChanged() {
        PagerAdapter adapter = PagerIndicator.a(indicator).getAdapter();
        // For a SliderAdapter, getRealCount() is used in place of getCount().
        int count = adapter instanceof SliderAdapter ? ((SliderAdapter)adapter).getRealCount() : adapter.getCount();
        if(count > PagerIndicator.b(indicator)){
            for(int i = 0 ; i < count - PagerIndicator.b(indicator) ; i++){
                ImageView imageView = new ImageView(PagerIndicator.c(indicator));
                imageView.setImageDrawable(PagerIndicator.d(indicator));
                imageView.setPadding((int)PagerIndicator.e(indicator),(int)PagerIndicator.f(indicator),(int)PagerIndicator.g(indicator),(int)PagerIndicator.h(indicator));
                indicator.addView(imageView);
                PagerIndicator.i(indicator).add(imageView);
            }
        }
        else if(count < PagerIndicator.b(indicator)){
            for(int i = 0 ; i < PagerIndicator.b(indicator) - count ; i++){
                // Surplus images are taken from the front, index 0, of both the view and the
                // backing collection, so the two stay in the same order.
                indicator.removeView((View) PagerIndicator.i(indicator).get(0));
                PagerIndicator.i(indicator).remove(0);
            }
        }
        PagerIndicator.a(indicator,count);
        // Example: if b returns 3 and the current item is 2, the pager moves to item 62.
        PagerIndicator.a(indicator).setCurrentItem(PagerIndicator.b(indicator)*20+PagerIndicator.a(indicator).getCurrentItem());
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        indicator.b();
    }
}
