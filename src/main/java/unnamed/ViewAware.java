/*
 * Image target that holds its view only through a weak reference, so a pending image load does not
 * keep the view alive. Bitmaps and drawables are delivered through the subclass's set-into
 * methods, only on the main thread and only while the view still exists. Size queries fall back
 * from the measured size to the layout parameters.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ViewAware implements ImageHolder {

    public Reference<View> viewRef;
    public boolean useActualSize;

    public ViewAware(View view) {
        this(view, true);
    }

    public ViewAware(View view, boolean useActualSize) {
        // A null view is rejected at once, so viewRef always starts out holding a view.
        if (view == null) throw new IllegalArgumentException("view must not be null");

        this.viewRef = new WeakReference<View>(view);
        this.useActualSize = useActualSize;
    }

    @Override
    public View getView() {
        return viewRef.get();
    }

    public abstract void setImageDrawableInto(Drawable drawable, View view);

    public abstract void setImageBitmapInto(Bitmap bitmap, View view);

    @Override
    public boolean acceptBitmap(Bitmap bitmap) {
        // Off the main thread nothing is set and false is returned after a warning; a view that
        // has been collected also returns false.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                setImageBitmapInto(bitmap, view);
                return true;
            }
        } else {
            AppLog.warn("Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }

    @Override
    public boolean acceptDrawable(Drawable drawable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                setImageDrawableInto(drawable, view);
                return true;
            }
        } else {
            AppLog.warn("Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }


    @Override
    public boolean isReady() {
        // Returns true once the view has been collected.
        return viewRef.get() == null;

    }

    @Override
    public ViewScaleType getImageSource() {
        return ViewScaleType.CROP;
    }

    @Override
    public int getHeight() {
        View view = viewRef.get();
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int height = 0;
            // The measured height is used only when useActualSize is set, layout params exist, and
            // they are not WRAP_CONTENT.
            if (useActualSize && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = view.getHeight();
            }
            // Before layout the measured value is 0, so the params value is returned instead, and
            // it can be a negative constant such as MATCH_PARENT (-1). With no params the result
            // is 0.
            if (height <= 0 && params != null) height = params.height;
            return height;
        }
        return 0;
    }

    @Override
    public int getId() {
        View view = viewRef.get();
        // Falls back to this holder's own identity hash once the view is gone.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public int getWidth() {
        View view = viewRef.get();
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int width = 0;
            if (useActualSize && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = view.getWidth();
            }
            if (width <= 0 && params != null) width = params.width;
            return width;
        }
        return 0;
    }
}
