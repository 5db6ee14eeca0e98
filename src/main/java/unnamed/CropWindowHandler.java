package unnamed;

import android.graphics.RectF;

import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

/** Utility class that deals with cropping to the crop window to change all four edges, a single corner or center using touch. */
public final class CropWindowHandler {
    // The rectangle of the cropping window
    public final RectF cropRect = new RectF();

    // Minimum cropping width and height (current to the image bounding rectangle, use scale factor to
    // convert to real pixels - see below)
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;

    // Temporary buffer used for getting the current crop rect.
    public final RectF cropRectCopy = new RectF();

    // Handles scaling from real image space to screen space.
    public float scaleX = 1;
    public float scaleY = 1;

    /** Creates a new instance. */
    public CropWindowHandler() {
    }

    /** Whether the touch point lies within the target radius of the given point. */
    public static boolean isNearPoint(float x, float y, float pX, float pY, float targetRadius) {
        float dX = Math.abs(x - pX);
        float dY = Math.abs(y - pY);

        return dX <= targetRadius && dY <= targetRadius;
    }

    /**
     * Whether or not the touch point is within the rectangle bounds.
     *
     * @param x the x position of the touch point
     * @param y the y position of the touch point
     * @param left the x position of the left edge
     * @param top the y position of the top edge
     * @param right the x position of the right edge
     * @param bottom the y position of the bottom edge
     * @return true if the x, y position is within the edges, false if it is not.
     */
    public static boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {
        // Bounds are strict, so a point exactly on an edge counts as outside.
        return x > left && x < right && y > top && y < bottom;
    }

    /**
     * Method used to check if the touch point is close to the horizontal edge.
     *
     * @param x            x position of the touch point
     * @param y            y position of the touch point
     * @param startX       start of the horizontal line
     * @param endX         end of the horizontal line
     * @param lineY        y position of the horizontal line
     * @param targetRadius the distance to the line that is accepted
     * @return true if the touch point is close enough to the line
     */
    public static boolean isNearHorizontalEdge(float x, float y, float startX, float endX, float lineY, float targetRadius) {
        return x > startX && x < endX && Math.abs(y - lineY) <= targetRadius;
    }

    /**
     * Method used to check if the touch point is close to the vertical edge.
     *
     * @param x            x position of the touch point
     * @param y            y position of the touch point
     * @param lineX        x position of the vertical line
     * @param startY       start of the vertical line
     * @param endY         end of the vertical line
     * @param targetRadius the distance to the line that is accepted
     * @return true if the touch point is close enough to the line
     */
    public static boolean isNearVerticalEdge(float x, float y, float lineX, float startY, float endY, float targetRadius) {
        return Math.abs(x - lineX) <= targetRadius && y > startY && y < endY;
    }

    /**
     * Check if the touch point is in one of the grid cells, return the handle accordingly.
     *
     * @param x the x position of the touch point
     * @param y the y position of the touch point
     * @return the cell that is pressed
     */
    public final TouchHandle.HandlePosition getHandleInGrid(float x, float y) {
        // initialize left,top,right and bottom of edges of cropping window
        float left = cropRect.left;
        // Example: width 600 gives cellLength 100, so the left band ends at left + 100 and the
        // right band starts at left + 500.
        float cellLength = cropRect.width() / 6;

        float top = cropRect.top;
        float cellHeight = cropRect.height() / 6;

        // These two values are y thresholds, one-sixth and five-sixths down the window.
        float centerLeftEdge = top + cellHeight;
        float centerRightEdge = top + cellHeight * 5;

        if (x < left + cellLength) {
            if (y < centerLeftEdge) {
                return TouchHandle.HandlePosition.TOP_LEFT;
            }
            if (y < centerRightEdge) {
                return TouchHandle.HandlePosition.LEFT;
            }
            return TouchHandle.HandlePosition.BOTTOM_LEFT;
        } else if (x < left + cellLength * 5) {
            if (y < centerLeftEdge) {
                return TouchHandle.HandlePosition.TOP;
            }
            if (y < centerRightEdge) {
                return TouchHandle.HandlePosition.CENTER;
            }
            return TouchHandle.HandlePosition.BOTTOM;
        } else {
            if (y < centerLeftEdge) {
                return TouchHandle.HandlePosition.TOP_RIGHT;
            }
            if (y < centerRightEdge) {
                return TouchHandle.HandlePosition.RIGHT;
            }
            return TouchHandle.HandlePosition.BOTTOM_RIGHT;
        }
    }

    /**
     * Finds which element of the crop window was touched, if any
     *
     * @param x            the x position of the touch point
     * @param y            the y position of the touch point
     * @param targetRadius the distance to the line that is accepted
     * @return the enum corresponding to which element of the crop window was touched.
     */
    public final TouchHandle.HandlePosition findHandle(float x, float y, float targetRadius) {
        TouchHandle.HandlePosition position = null;
        final RectF rect = cropRect;

        // Note: corner touch will take priority here
        if (isNearPoint(x, y, rect.left, rect.top, targetRadius)) {
            position = TouchHandle.HandlePosition.TOP_LEFT;
        } else if (isNearPoint(x, y, rect.right, rect.top, targetRadius)) {
            position = TouchHandle.HandlePosition.TOP_RIGHT;
        } else if (isNearPoint(x, y, rect.left, rect.bottom, targetRadius)) {
            position = TouchHandle.HandlePosition.BOTTOM_LEFT;
        } else if (isNearPoint(x, y, rect.right, rect.bottom, targetRadius)) {
            position = TouchHandle.HandlePosition.BOTTOM_RIGHT;
        } else if (isInsideRect(x, y, rect.left, rect.top, rect.right, rect.bottom) && isTooSmall()) {
            position = TouchHandle.HandlePosition.CENTER;
        } else if (isNearHorizontalEdge(x, y, rect.left, rect.right, rect.top, targetRadius)) {
            position = TouchHandle.HandlePosition.TOP;
        } else if (isNearHorizontalEdge(x, y, rect.left, rect.right, rect.bottom, targetRadius)) {
            position = TouchHandle.HandlePosition.BOTTOM;
        } else if (isNearVerticalEdge(x, y, rect.left, rect.top, rect.bottom, targetRadius)) {
            position = TouchHandle.HandlePosition.LEFT;
        } else if (isNearVerticalEdge(x, y, rect.right, rect.top, rect.bottom, targetRadius)) {
            position = TouchHandle.HandlePosition.RIGHT;
        } else if (isInsideRect(x, y, rect.left, rect.top, rect.right, rect.bottom) && !isTooSmall()) {
            position = TouchHandle.HandlePosition.CENTER;
        }

        return position;
    }

    /**
     * On touch start, get the proper edge or handle to begin the crop interaction.
     *
     * @param x            the x position of the touch point
     * @param y            the y position of the touch point
     * @param targetRadius the distance to the line that is accepted
     * @param cropShape    the crop shape that is used
     * @return the enum corresponding to which element of the crop window was touched.
     */
    public TouchHandle getTouchHandle(float x, float y, float targetRadius, CropImageView.a cropShape) {
        TouchHandle.HandlePosition position;

        // grid is only used for oval shape
        if (cropShape == CropImageView.a.OVAL) {
            position = getHandleInGrid(x, y);
        } else {
            position = findHandle(x, y, targetRadius);
        }

        // A miss gives null, not a handle.
        return position != null ? new TouchHandle(position, this, x, y) : null;
    }

    /**
     * Set the bounding rectangle and current scale factor of the image.
     *
     * @param maxX max x coordinate of the position
     * @param maxY max y coordinate of the position
     * @param scaleX the current X scale factor the image has been scaled by
     * @param scaleY the current Y scale factor the image has been scaled by
     */
    public void setBoundsAndScale(float maxX, float maxY, float scaleX, float scaleY) {
        this.maxX = maxX;
        this.maxY = maxY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** Sets the cropping rect to the provided RectF. */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
    }

    /** Sets the crop window options on the handler relevant to cropping window.
     *
     * @param options the options ot set in the handler
     */
    public void applyOptions(CropImageOptions options) {
        // The option values are copied as they are. Scaling happens later in the getters.
        minX = options.w;
        minY = options.x;
        minWidth = options.y;
        minHeight = options.z;
        maxWidth = options.A;
        maxHeight = options.B;
    }

    /** Whether the cropping window is smaller than the minimum size. */
    public final boolean isTooSmall() {
        return !isLargeEnough();
    }

    /** Return the maximum top value not to exceed the user set max. */
    public float getMaxTop() {
        // Example: maxY 800, maxHeight 1000 and scaleY 2 give min(800, 500), which is 500.
        return Math.min(maxY, maxHeight / scaleY);
    }

    /** Return the maximum left value not to exceed the user set max. */
    public float getMaxLeft() {
        return Math.min(maxX, maxWidth / scaleX);
    }

    /** Return the minimum top value not to exceed the user set min. */
    public float getMinTop() {
        return Math.max(minY, minHeight / scaleY);
    }

    /** Return the minimum left value not to exceed the user set min. */
    public float getMinLeft() {
        // Example: minX 0, minWidth 100 and scaleX 2 give max(0, 50), which is 50.
        return Math.max(minX, minWidth / scaleX);
    }

    /**
     * Gets the current cropping window.
     *
     * <p>IMPORTANT: don't hold on or modify the returned object. The value is valid only until the
     * next call to any handler method.
     */
    public RectF getCropRectCopy() {
        // Every call overwrites the same buffer, so earlier results change too.
        cropRectCopy.set(cropRect);
        return cropRectCopy;
    }

    /** Return the current x scale factor of the image */
    public float getScaleX() {
        return scaleX;
    }

    /** Return the current y scale factor of the image */
    public float getScaleY() {
        return scaleY;
    }

    /** Return true if the cropping window is at least some minimum size. */
    public boolean isLargeEnough() {
        // Uses a fixed 100 in crop-rect units and ignores minWidth and minHeight. Because the
        // checks are negated, a NaN size counts as large enough.
        return !(cropRect.width() < 100) && !(cropRect.height() < 100);
    }
}
