/*
 * Contract for a file cache keyed by string: look up a file, or store a stream or bitmap and
 * report success.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface DiskCache {
   File get(String s);

   boolean putStream(String url, InputStream inputStream, StreamUtils.ProgressListener progressListener) throws IOException;

   boolean putBitmap(String url, Bitmap bitmap) throws IOException;
}
