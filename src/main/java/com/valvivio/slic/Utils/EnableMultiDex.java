/*
 * Records the running application and its context in static fields, then configures the shared
 * Universal Image Loader once at startup. Every later image request gets disk caching, exact
 * scaling and rounded display by default unless the caller passes other options. Because the work
 * happens in the constructor and onCreate, the static fields and the loader are ready before any
 * activity starts.
 */
package com.valvivio.slic.Utils;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class EnableMultiDex extends MultiDexApplication {

    public static EnableMultiDex instance;

    public static Context appContext;

    public EnableMultiDex() {
        // Assigned in the constructor, which the framework calls before onCreate, so instance is
        // set even before appContext.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        DisplayImageOptions.Builder optBuilder = new DisplayImageOptions.Builder();
        optBuilder.resetViewBeforeLoading(true);
        optBuilder.cacheOnDisk(true);
        optBuilder.imageScaleType(ImageScaleType.EXACTLY);
        // Rounds image corners with a radius of 300 pixels on every display that uses the default
        // options.
        optBuilder.displayer(new RoundedBitmapDisplayer(300));
        DisplayImageOptions defaultOptions = optBuilder.build();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        builder.defaultDisplayImageOptions(defaultOptions);
        builder.memoryCache(new WeakMemoryCache());
        // 100 * 1024 * 1024 = 104,857,600 bytes, a 100 MB limit on the disk cache.
        builder.diskCacheSize(100 * 1024 * 1024);
        ImageLoaderConfiguration config = builder.build();
        // ImageLoader is a process-wide singleton, and init must run before any displayImage call.
        ImageLoader.getInstance().init(config);

    }
}
