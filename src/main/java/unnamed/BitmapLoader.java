package unnamed;

import android.graphics.Bitmap;

/**
 * Loads {@link Bitmap} objects.
 */
public interface BitmapLoader {
    /**
     * Loads the {@link Bitmap} for the given request.
     *
     * @param bitmapRequest the requested bitmap
     * @return the loaded {@link Bitmap}
     */
    Bitmap loadBitmap(BitmapRequest bitmapRequest);
}
