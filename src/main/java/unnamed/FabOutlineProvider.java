/*
 * Outline provider that gives the floating action button a circular outline, sized from a
 * dimension resource chosen by the button's size setting.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

public class FabOutlineProvider extends ViewOutlineProvider {

    public final FloatingActionButton button;

    public FabOutlineProvider(FloatingActionButton floatingActionButton) {
        this.button = floatingActionButton;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // A size of 0 picks the normal diameter and any other value picks the mini one; the oval
        // starts at the view's top-left corner.
        int size = FloatingActionButton.getDimension(button, FloatingActionButton.getSize(button)==0? R.dimen.fab_size_normal: R.dimen.fab_size_mini);
        outline.setOval(0, 0, size, size);
    }
}
