package com.valvivio.slic.Utils;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import unnamed.DisplayOptions;
import unnamed.ImageCache;
import unnamed.ImageLoader;
import unnamed.ImageScaleMode;
import unnamed.LoaderConfig;
import unnamed.RoundedDisplayer;

public class EnableMultiDex extends MultiDexApplication {

    public static EnableMultiDex instance;

    public static Context appContext;

    public EnableMultiDex() {
        // Set in the constructor, so the static instance exists before onCreate runs; one per
        // process.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Static application context, null until onCreate has run.
        appContext = getApplicationContext();

        DisplayOptions.Builder optBuilder = new DisplayOptions.Builder();
        optBuilder.setResetBeforeLoadLegacy(true);
        optBuilder.setCacheOnDisk(true);
        optBuilder.setScaleType(ImageScaleMode.EXACTLY);
        optBuilder.setDisplayer(new RoundedDisplayer(300));
        DisplayOptions defaultOptions = optBuilder.build();
        LoaderConfig.Builder builder = new LoaderConfig.Builder(getApplicationContext());
        builder.setDefaultDisplayOptions(defaultOptions);
        builder.setImageCache(new ImageCache());
        // 100 * 1024 * 1024 = 104,857,600 bytes, i.e. 100 MiB.
        builder.setCacheSize(100 * 1024 * 1024);
        LoaderConfig config = builder.build();
        ImageLoader.getInstance().init(config);

    }
}
