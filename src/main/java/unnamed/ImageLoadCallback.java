/*
 * Image load callback for a slider item. On either outcome it hides the item's loading bar, and on
 * failure it also reports false to the slider's load listener.
 */
package unnamed;

import android.view.View;

import com.squareup.picasso.Callback;

public class ImageLoadCallback implements Callback {
    public final BaseSliderView target;
    public final View view;
    public final BaseSliderView slider;
    public ImageLoadCallback(BaseSliderView target, View v, BaseSliderView slider) {
        this.target = target;
        view = v;
        this.slider = slider;
    }

    @Override
    public void onSuccess() {
        // The bar may be absent from the layout, so it is looked up and null-checked before
        // hiding.
        if(view.findViewById(SliderResourceIds.loading_bar)!=null){
            view.findViewById(SliderResourceIds.loading_bar).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onError() {
        // The listener is optional; on failure it receives false together with the slider.
        if(BaseSliderView.getListener(target) != null)
            BaseSliderView.getListener(target).onLoadResult(false,this.slider);
        if (view.findViewById(SliderResourceIds.loading_bar)!=null){
            view.findViewById(SliderResourceIds.loading_bar).setVisibility(View.INVISIBLE);
        }

    }
}
