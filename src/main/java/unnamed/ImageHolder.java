/*
 * Contract for a target that receives a loaded image as a Drawable or Bitmap and reports its view,
 * size, id, readiness and scale type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public interface ImageHolder {

    boolean acceptDrawable(Drawable drawable);

    boolean acceptBitmap(Bitmap bitmap);

    ViewScaleType getImageSource();

    View getView();

    boolean isReady();

    int getId();

    int getHeight();

    int getWidth();
}
