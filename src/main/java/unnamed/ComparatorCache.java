/*
 * A BitmapCache wrapper that changes only put. Before storing, it removes the first existing key
 * that the comparator treats as equal to the new one, then stores into the delegate. Reads,
 * removals and key listing pass straight through.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorCache implements BitmapCache {

    public final BitmapCache delegate;

    public final Comparator<String> keyComparator;

    public ComparatorCache(BitmapCache delegate, Comparator<String> keyComparator) {
        this.delegate = delegate;
        this.keyComparator = keyComparator;
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        // Only the first match is removed. For example, an older "a.png_100x50" is dropped when
        // "a.png_200x100" is put, if keyComparator returns 0 for the pair.
        String foundKey = null;
        // The scan and removal happen together while holding the delegate's lock. The final put
        // runs outside that lock.
        synchronized (delegate) {
            for (String existingKey : delegate.keys()) {
                if (keyComparator.compare(key, existingKey) == 0) {
                    foundKey = existingKey;
                    break;
                }
            }

            if (foundKey != null) {
                delegate.remove(foundKey);
            }
        }

        return delegate.put(key, bitmap);
    }

    @Override
    public Bitmap get(String key) {
        return delegate.get(key);
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }
}
