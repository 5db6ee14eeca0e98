/*
 * Gathers the settings for loading one image into final fields that are set once in the
 * constructor and read back through getters. The constructor takes the scale type, an extra object
 * and a flag from DisplayOptions. It then fills a new BitmapFactory.Options from the caller's one
 * field by field. Fields added in newer API levels are copied only on devices that have them.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

public class BitmapRequest {
    public final ImageScaleMode decoder;
    public final ImageScaleType listener;
    public final Dimensions loader;
    public final Scheme processor;
    public final String cacheKey;
    public final boolean cacheEnabled;
    public final BitmapFactory.Options decodeOptions;
    public final String url;
    public final String requestId;
    public final Object tag;

    public BitmapRequest(String url, String cacheKey, String requestId, Dimensions loader,
                         ImageScaleType listener, Scheme processor, DisplayOptions options) {
        this.url = url;
        this.cacheKey = cacheKey;
        this.requestId = requestId;
        this.loader = loader;
        this.decoder = options.getScaleType();
        this.listener = listener;
        this.processor = processor;
        this.tag = options.getExtraForDownloader();
        // The flag comes from isConsiderExif, and isCacheEnabled returns exactly that value.
        this.cacheEnabled = options.isConsiderExif();
        // The copy is shallow. Later reassigning a field on the caller's Options leaves this one
        // alone, but references such as inTempStorage and inBitmap point to the same objects.
        this.decodeOptions = new BitmapFactory.Options();
        copyOptions(options.getDecodingOptions(), this.decodeOptions);
    }

    /**
     * Copies the decoding settings; fields added in later API levels are copied only where available.
     */
    public final void copyOptions(BitmapFactory.Options options, BitmapFactory.Options targetOptions) {
        targetOptions.inDensity = options.inDensity;
        targetOptions.inDither = options.inDither;
        targetOptions.inInputShareable = options.inInputShareable;
        targetOptions.inJustDecodeBounds = options.inJustDecodeBounds;
        targetOptions.inPreferredConfig = options.inPreferredConfig;
        targetOptions.inPurgeable = options.inPurgeable;
        targetOptions.inSampleSize = options.inSampleSize;
        targetOptions.inScaled = options.inScaled;
        targetOptions.inScreenDensity = options.inScreenDensity;
        targetOptions.inTargetDensity = options.inTargetDensity;
        targetOptions.inTempStorage = options.inTempStorage;

        // Thresholds 10 and 11 match the TargetApi levels below. Below those levels the copies are
        // skipped, and the target keeps the defaults a new Options starts with.
        if (Build.VERSION.SDK_INT >= 10) {
            copyQualityOption(options, targetOptions);
        }
        if (Build.VERSION.SDK_INT >= 11) {
            copyBitmapReuse(options, targetOptions);
        }
    }

    /**
     * TargetApi only informs lint and performs no runtime check, so this method is reached only
     * through the SDK_INT test in copyOptions.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    public final void copyQualityOption(BitmapFactory.Options options, BitmapFactory.Options targetOptions) {
        targetOptions.inPreferQualityOverSpeed = options.inPreferQualityOverSpeed;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void copyBitmapReuse(BitmapFactory.Options options, BitmapFactory.Options targetOptions) {
        targetOptions.inBitmap = options.inBitmap;
        targetOptions.inMutable = options.inMutable;
    }
    /**
     * Returns the internal Options itself, so a caller that changes it changes this request's
     * decoding settings.
     */
    public BitmapFactory.Options getDecodeOptions() {
        return decodeOptions;
    }

    public Scheme getProcessor() {
        return processor;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public ImageScaleMode getDecoder() {
        return decoder;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public Dimensions getLoader() {
        return loader;
    }

    public ImageScaleType getListener() {
        return listener;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }
}
