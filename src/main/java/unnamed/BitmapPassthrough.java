package unnamed;

import android.graphics.Bitmap;

/**
 * This handler just calls ImageHolder.acceptBitmap directly.
 */
public final class BitmapPassthrough implements BitmapCallback {
	/**
	 * The load source is ignored; the bitmap is handed to the target as is.
	 */
	@Override public void deliver(Bitmap bitmap, ImageHolder target, LoadSource from) {
		target.acceptBitmap(bitmap);
	}
}
