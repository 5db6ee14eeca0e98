package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Gives access to a view's rotationX, rotationY, rotation, scale, pivot position, translation and alpha
 * by means of an animation attached to the view.
 * Only one such animation per view is supported.
 */
public final class ViewAnimationHelper extends Animation {

    /**
     * System version is pre honeycomb
     */
    public static final boolean isPreHoneycomb;

    static {
        // The SDK string is parsed as an integer. A non-numeric value would throw
        // NumberFormatException during class initialisation.
        String sdkVersion = Build.VERSION.SDK;
        isPreHoneycomb = Integer.valueOf(sdkVersion) < 11;
    }

    /**
     * Cache of helpers by view
     */
public static final WeakHashMap<View, ViewAnimationHelper> instances = new WeakHashMap<View, ViewAnimationHelper>();

    /**
     * Wraps the given view, reusing the cached helper while it is still the view's animation
     *
     * @param view the view to wrap
     * @return the helper for the view
     */
    public static ViewAnimationHelper wrap(View view) {
        ViewAnimationHelper viewAnimationHelper = instances.get(view);
        final Animation existing = view.getAnimation();
        // The cached helper is reused only while it is still the view's current animation. If
        // another animation replaced it, a fresh helper is attached, and earlier property values
        // are lost.
        if (viewAnimationHelper == null || viewAnimationHelper != existing) {
            viewAnimationHelper = new ViewAnimationHelper(view);
            instances.put(view, viewAnimationHelper);
        }

        return viewAnimationHelper;
    }

    //
    // fields
    //

    public final WeakReference<View> viewRef;

    public final Camera camera = new Camera();
    public boolean hasPivot;
    public float pivotX;
    public float pivotY;
    public float rotationX;
    public float rotationY;
    public float rotation;

    public float alpha = 1;
    public float scaleX = 1;
    public float scaleY = 1;

    public float translationX;
    public float translationY;

    public final RectF beforeRect = new RectF();

    public final RectF afterRect = new RectF();
    public final Matrix matrix = new Matrix();


    public ViewAnimationHelper(View view) {
        // Zero duration with fill-after keeps the transformation applied permanently, rather than
        // for one animation run.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    /**
     * @param alpha alpha channel
     */
    public void setAlpha(float alpha) {
        if (this.alpha == alpha)
            return;
        // Alpha does not change bounds, so only the view itself is invalidated, not the parent
        // region.
        this.alpha = alpha;
        final View view = viewRef.get();
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * Applies the transformation on the given view
     *
     * @param m      the matrix
     * @param v2 the view
     */
    public final void applyMatrix(Matrix m, View v2) {
        // transform with rotation, scale and translation
        final float w = v2.getWidth();
        final float h = v2.getHeight();
        final boolean hasPivot = this.hasPivot;
        // With no explicit pivot, the view centre is used. For example, a 100x40 view has its
        // pivot at (50, 20).
        final float pX = hasPivot ? pivotX : w / 2.0f;
        final float pY = hasPivot ? pivotY : h / 2.0f;

        // rotation
        final float rX = rotationX;
        final float rY = rotationY;
        final float rZ = rotation;
        if (rX != 0 || rY != 0 || rZ != 0) {
            final Camera cam = this.camera;
            cam.save();
            // Camera rotation is about the origin. The pre- and post-translate below move the
            // rotation centre to the pivot. Z is negated to match the view rotation direction.
            cam.rotateX(rX);
            cam.rotateY(rY);
            cam.rotateZ(-rZ);
            cam.getMatrix(m);
            cam.restore();
            m.preTranslate(-pX, -pY);
            m.postTranslate(pX, pY);
        }

        // scale
        final float sX = scaleX;
        final float sY = scaleY;
        if (sX != 1.0f || sY != 1.0f) {
            m.postScale(sX, sY);
            // This offset keeps the pivot fixed under scaling. For example, with w=100, pX=50 and
            // sX=2, point 50 scales to 100, then shifts by -50 back to 50.
            final float sPX = -(pX / w) * ((sX * w) - w);
            final float sPY = -(pY / h) * ((sY * h) - h);
            m.postTranslate(sPX, sPY);
        }

        // translate
        m.postTranslate(translationX, translationY);
    }

    /**
     * Calculate the bounds of the  view and store them to rect
     *
     * @param rect the RectF instance
     * @param v    the view
     */
    public final void calculateBounds(RectF rect, View v) {
        rect.set(0, 0, v.getWidth(), v.getHeight());
        final Matrix m = this.matrix;
        m.reset();
        applyMatrix(m, v);
        m.mapRect(rect);
        // The offset moves the mapped rect from view-local coordinates into parent coordinates.
        rect.offset(v.getLeft(), v.getTop());

        // A negative scale or a rotation can flip the mapped edges. The swap restores left<=right
        // and top<=bottom.
        if (rect.right < rect.left) {
            final float f = rect.left;
            rect.left = rect.right;
            rect.right = f;
        }
        if (rect.bottom < rect.top) {
            final float f = rect.top;
            rect.top = rect.bottom;
            rect.bottom = f;
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final View view = viewRef.get();
        if (view != null) {
            t.setAlpha(alpha);
            applyMatrix(t.getMatrix(), view);
        }
    }

    /**
     * Invalidate the parent view region
     */
    public final void invalidateParent() {
        final View view = viewRef.get();
        if (null == view || view.getParent() == null)
            return;
        // calculate the area
        final RectF afterRect = this.afterRect;
        calculateBounds(afterRect, view);
        // The union covers both the old and new positions, so the area the view left is also
        // repainted.
        afterRect.union(beforeRect);

        // invalidate the parent
        final View parent = (View) view.getParent();
        // Flooring and ceiling round outward, so partly covered pixels are included.
        parent.invalidate(
                (int) Math.floor(afterRect.left),
                (int) Math.floor(afterRect.top),
                (int) Math.ceil(afterRect.right),
                (int) Math.ceil(afterRect.bottom));
    }

    /**
     * the pivot x set as new value
     *
     * @param value
     */
    public void setPivotX(float value) {
        // The early return applies only once a pivot is explicit. The first call always sets
        // hasPivot, after which pivotY is used as stored (0 unless set) instead of the centre.
        if (hasPivot && pivotX == value)
            return;
        // Every setter captures the old bounds before changing the value and invalidates
        // afterwards. Reversing that order would miss the old area.
        captureBounds();
        hasPivot = true;
        pivotX = value;
        invalidateParent();
    }

    /**
     * Stores the current bounds of the view before a property changes
     */
    public final void captureBounds() {
        final View v;
        if (null == (v = viewRef.get()))
            return;
        final RectF beforeRect = this.beforeRect;
        calculateBounds(beforeRect, v);
    }

    /**
     * the pivot y set as new value
     *
     * @param value
     */
    public void setPivotY(float value) {
        if (hasPivot && pivotY == value)
            return;
        captureBounds();
        hasPivot = true;
        pivotY = value;
        invalidateParent();
    }

    /**
     * the rotation as new rotation value
     *
     * @param value
     */
    public void setRotation(float value) {
        if (rotation == value)
            return;
        captureBounds();
        rotation = value;
        invalidateParent();
    }

    /**
     * rotationX
     *
     * @param value
     */
    public void setRotationX(float value) {
        if (rotationX == value)
            return;
        captureBounds();
        rotationX = value;
        invalidateParent();
    }

    /**
     * set the rotationY
     *
     * @param value
     */
    public void setRotationY(float value) {
        if (rotationY == value)
            return;
        captureBounds();
        rotationY = value;
        invalidateParent();
    }

    /**
     *  scaleX
     *
     * @param value
     */
    public void setScaleX(float value) {
        if (scaleX == value)
            return;
        captureBounds();
        scaleX = value;
        invalidateParent();
    }

    /**
     *  scaleY
     *
     * @param value
     */
    public void setScaleY(float value) {
        if (scaleY == value)
            return;
        captureBounds();
        scaleY = value;
        invalidateParent();
    }

    /**
     *  translationX
     *
     * @param value
     */
    public void setTranslationX(float value) {
        if (translationX == value)
            return;
        captureBounds();
        translationX = value;
        invalidateParent();
    }

    /**
     *  translationY
     *
     * @param value
     */
    public void setTranslationY(float value) {
        if (translationY == value)
            return;
        captureBounds();
        translationY = value;
        invalidateParent();
    }
}
