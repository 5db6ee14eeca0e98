/*
 * Contract for a string-keyed bitmap cache: lookup, insertion that reports success, removal that
 * hands back the bitmap, and listing of the keys.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {

	public Bitmap get(String key);

	public boolean put(String key, Bitmap bitmap);

	public Bitmap remove(String key);

	public Collection<String> keys();

}
