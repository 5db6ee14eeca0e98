/*
 * Builds memory cache keys from an image URI and target size, and supplies Universal Image
 * Loader's fuzzy comparator for those keys.
 */
package unnamed;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.Comparator;

public final class CacheKeys {

    /**
     * For example, "a.png" with width 100 and height 50 gives "a.png_100x50".
     */
    public static String buildKey(String imageUri, Dimensions dimensions) {
        return new StringBuilder(imageUri)
                .append('_')
                .append(dimensions.getWidth())
                .append('x')
                .append(dimensions.getHeight())
                .toString();
    }

    public static Comparator<String> keyComparator() {
        return MemoryCacheUtils.createFuzzyKeyComparator();
    }
}
