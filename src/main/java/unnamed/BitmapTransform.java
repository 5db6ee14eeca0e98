/*
 * Single-method contract mapping a source Bitmap to a result Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransform {
	public Bitmap transform(Bitmap source);
}
