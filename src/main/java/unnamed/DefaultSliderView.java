/*
 * Slider view that inflates the default slide layout, finds its image view and passes both to the
 * base class's bindImage before returning the root view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

public class DefaultSliderView extends BaseSliderView {
    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View v= LayoutInflater.from(getContext()).inflate(Layouts.render_type_default,null);
        ImageView target =(ImageView) v.findViewById(ViewIds.daimajia_slider_image);
        bindImage(v,target);
        return v;
    }
}
