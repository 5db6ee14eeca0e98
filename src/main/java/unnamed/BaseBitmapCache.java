/*
 * Keeps bitmaps in a synchronized map from URI to a reference object that subclasses create. get
 * and remove return null both for unknown keys and for references whose bitmap has been cleared.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BaseBitmapCache implements BitmapCache {
    public final Map<String, Reference<Bitmap>> references = Collections.synchronizedMap(new HashMap<>());

    public abstract Reference<Bitmap> createReference(Bitmap image);

    @Override
    public Collection<String> keys() {
        synchronized (references) {
            // The copy is made while holding the map's lock, because iterating a synchronized
            // map's key set requires manual locking.
            return new HashSet<>(references.keySet());
        }
    }

    @Override
    public boolean put(String uri, Bitmap image) {
        // Replaces any earlier entry for the same URI and always reports success.
        references.put(uri, createReference(image));
        return true;
    }

    @Override
    public Bitmap get(String uri) {
        Reference<Bitmap> reference = references.get(uri);
        return reference != null ? reference.get() : null;
    }

    @Override
    public Bitmap remove(String uri) {
        Reference<Bitmap> removed = references.remove(uri);
        return removed == null ? null : removed.get();
    }
}
