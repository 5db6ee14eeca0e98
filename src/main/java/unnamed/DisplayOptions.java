/*
 * Holds image display settings in final fields: placeholders for empty, loading and failed loads,
 * cache flags, scaling, bitmap decoding options, a delay, pre- and post-processors, a displayer
 * and a handler. They are filled from a mutable Builder. Each placeholder can be a resource id or
 * a Drawable, and the resolve methods turn either into a Drawable using the caller's Resources. A
 * Builder can be loaded from an existing options object, changed and built again.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DisplayOptions {
	
	/**
	 * Placeholder resource ids. A value of 0 means no id was set, and the has and resolve methods
	 * test for exactly 0.
	 */
	public final int 							 emptyRes;
	public final int 							 loadingRes;
	public final int 							 failRes;
	
	/**
	 * Drawable forms of the same placeholders. The resolve methods use them only when the matching
	 * resource id is 0.
	 */
	public final Drawable   emptyImage;
	public final Drawable   loadingImage;
	public final Drawable   failImage;

	public final boolean    cacheInMemory;
	public final boolean    cacheOnDisk;
	public final boolean    resetBeforeLoad;

	public final ImageScaleMode 					scaleType;
	public final BitmapFactory.Options         			decodingOptions;
	/**
	 * Display delay. hasDelay treats only values above 0 as a delay, so 0 and any negative value
	 * both mean no delay.
	 */
	public final int 								  delay;
	public final boolean    considerExif;

	/**
	 * Object carried unchanged for the downloader. Nothing in this class reads it.
	 */
	public final Object 							extraForDownloader;

	/**
	 * Optional bitmap processors. Null means none, and hasPreProcessor and hasPostProcessor report
	 * exactly that.
	 */
	public final BitmapTransform preProcessor;
	public final BitmapTransform postProcessor;
	public final BitmapCallback   displayer;

	public final Handler handler;
	public final boolean    syncLoading;

	/**
	 * Copies each builder field by reference at construction. Later builder changes do not reach
	 * this object, except that the BitmapFactory.Options instance is shared, so edits to its
	 * contents are seen by both.
	 */
	public DisplayOptions(Builder builder) {
		emptyRes = Builder.getEmptyRes(builder);
		loadingRes = Builder.getLoadingRes(builder);
		failRes = Builder.getFailRes(builder);
		emptyImage = Builder.getEmptyImage(builder);
		loadingImage = Builder.getLoadingImage(builder);
		failImage = Builder.getFailImage(builder);
		cacheInMemory = Builder.isCacheInMemory(builder);
		cacheOnDisk = Builder.isCacheOnDisk(builder);
		resetBeforeLoad = Builder.isResetBeforeLoad(builder);
		scaleType = Builder.getScaleType(builder);
		decodingOptions = Builder.getDecodingOptions(builder);
		delay = Builder.getDelay(builder);
		considerExif = Builder.isConsiderExif(builder);
		extraForDownloader = Builder.getExtraForDownloader(builder);
		preProcessor = Builder.getPreProcessor(builder);
		postProcessor = Builder.getPostProcessor(builder);
		displayer = Builder.getDisplayer(builder);
		handler = Builder.getHandler(builder);
		syncLoading = Builder.isSyncLoading(builder);
	}

	/**
	 * Static accessors that read a given instance's fields. Builder.cloneFrom uses them to copy
	 * every setting back into a builder.
	 */
	public static int emptyResOf(DisplayOptions options) {
		return options.emptyRes;
	}

	public static int loadingResOf(DisplayOptions options) {
		return options.loadingRes;
	}

	public static int failResOf(DisplayOptions options) {
		return options.failRes;
	}

	public static Drawable emptyImageOf(DisplayOptions options) {
		return options.emptyImage;
	}

	public static Drawable loadingImageOf(DisplayOptions options) {
		return options.loadingImage;
	}

	public static Drawable failImageOf(DisplayOptions options) {
		return options.failImage;
	}

	public static boolean cacheInMemoryOf(DisplayOptions options) {
		return options.cacheInMemory;
	}

	public static boolean cacheOnDiskOf(DisplayOptions options) {
		return options.cacheOnDisk;
	}

	public static boolean resetBeforeLoadOf(DisplayOptions options) {
		return options.resetBeforeLoad;
	}

	public static ImageScaleMode scaleTypeOf(DisplayOptions options) {
		return options.scaleType;
	}

	public static BitmapFactory.Options decodingOptionsOf(DisplayOptions options) {
		return options.decodingOptions;
	}

	public static int delayOf(DisplayOptions options) {
		return options.delay;
	}

	public static boolean considerExifOf(DisplayOptions options) {
		return options.considerExif;
	}

	public static Object extraForDownloaderOf(DisplayOptions options) {
		return options.extraForDownloader;
	}

	public static BitmapTransform preProcessorOf(DisplayOptions options) {
		return options.preProcessor;
	}

	public static BitmapTransform postProcessorOf(DisplayOptions options) {
		return options.postProcessor;
	}

	public static BitmapCallback displayerOf(DisplayOptions options) {
		return options.displayer;
	}

	public static Handler handlerOf(DisplayOptions options) {
		return options.handler;
	}

	public static boolean syncLoadingOf(DisplayOptions options) {
		return options.syncLoading;
	}

	
	public boolean hasPostProcessor() {
		return postProcessor != null;
	}

	/** Returns boolean determining whether images will be cached in memory */
	public boolean isCacheInMemory() {
		return cacheInMemory;
	}

	/** Returns boolean determining whether images will be cached on disk */
	public boolean isCacheOnDisk() {
		return cacheOnDisk;
	}

	/** Returns boolean determining whether the view is reset before loading */
	public boolean isResetBeforeLoad() {
		return resetBeforeLoad;
	}

	/** Returns scale type for decoding the image */
	public ImageScaleMode getScaleType() {
		return scaleType;
	}

	/** Returns {@link BitmapFactory.Options Options} used for decoding */
	public BitmapFactory.Options getDecodingOptions() {
		return decodingOptions;
	}

	/** Returns delay for displaying image */
	public int getDelay() {
		return delay;
	}

	/** Returns boolean determining whether EXIF parameters should be considered */
	public boolean isConsiderExif() {
		return considerExif;
	}

	/** Returns the extra object passed along for the downloader */
	public Object getExtraForDownloader() {
		return extraForDownloader;
	}

	/** Returns {@link BitmapTransform} for image pre-processing. */
	public BitmapTransform getPreProcessor() {
		return preProcessor;
	}

	/** Returns {@link BitmapTransform} for image post-processing. */
	public BitmapTransform getPostProcessor() {
		return postProcessor;
	}

	/** Returns the {@link BitmapCallback} used for displaying */
	public BitmapCallback getDisplayer() {
		return displayer;
	}

	/**
	 * Null unless the builder's handler field was assigned, since null is the Builder default.
	 */
	public Handler getHandler() {
		return handler;
	}

	public boolean isSyncLoading() {
		return syncLoading;
	}

	/** Returns <b>true</b> - if load should be delayed; <b>false</b> - otherwise */
	public boolean hasDelay() {
		// A delay of 5 gives true. The default 0, or -1, gives false.
		return delay > 0;
	}

	/**
	 * Returns <b>true</b> - if a loading drawable resource ID or
	 * loading drawable was set; <b>false</b> - otherwise
	 */
	public boolean hasLoadingImage() {
		// Either form counts. For example, loadingRes 0 with a Drawable set gives true, and
		// loadingRes 0 with a null Drawable gives false.
		return loadingImage != null || loadingRes != 0;
	}

	/**
	 * Returns <b>true</b> - if a failure drawable resource ID or
	 * failure drawable was set; <b>false</b> - otherwise
	 */
	public boolean hasFailImage() {
		return failImage != null || failRes != 0;
	}

	/**
	 * Returns <b>true</b> - if an empty drawable resource ID or
	 * empty drawable was set; <b>false</b> - otherwise
	 */
	public boolean hasEmptyImage() {
		return emptyImage != null || emptyRes != 0;
	}

	/**
	 * Returns <b>true</b> - if {@link #getPreProcessor() pre-processor} was set; <b>false</b> - otherwise
	 */
	public boolean hasPreProcessor() {
		return preProcessor != null;
	}
	
	

	/**
	 * A nonzero resource id wins even when a Drawable is also set: emptyRes 7 loads resource 7
	 * through res. With emptyRes 0 the stored Drawable is returned, which may be null, and res is
	 * not touched.
	 */
	public Drawable resolveEmptyImage(Resources res) {
		int emptyRes = this.emptyRes;
		Drawable eImage;
		if (emptyRes != 0) {
			eImage = res.getDrawable(emptyRes);
		} else {
			eImage = emptyImage;
		}
		return eImage;
	}

	/**
	 * Same rule as resolveEmptyImage: a nonzero loadingRes is loaded through res, otherwise the
	 * stored Drawable, possibly null, is returned.
	 */
	public Drawable resolveLoadingImage(Resources res) {
		int loadingImageRes = loadingRes;
		Drawable lImage;
		if (loadingImageRes != 0) {
			lImage = res.getDrawable(loadingImageRes);
		} else {
			lImage = loadingImage;
		}
	
		return lImage;
	}

	/**
	 * Same rule for the failure placeholder: failRes wins when nonzero, otherwise failImage is
	 * returned as is.
	 */
	public Drawable resolveFailImage(Resources res) {
		int imageRes = failRes;
		Drawable image;
		if (imageRes != 0) {
			image = res.getDrawable(imageRes);
		} else {
			image = failImage;
		}
		return image;
	}
	
	/**
	 * Returns a finished DisplayOptions holding every Builder default, not a Builder.
	 */
	public static DisplayOptions newBuilder(){
		return new Builder().build();
	}
	

	/**
	 * Builder for {@link DisplayOptions}
	 * 
	 */
	public static class Builder {
		/**
		 * Fresh builder defaults: no placeholders (ids 0, Drawables null), no memory or disk
		 * caching, no reset, no delay, and EXIF ignored.
		 */
		public int emptyRes = 0;
		public int loadingRes = 0;
		public int failRes = 0;
		public Drawable emptyImage = null;
		public Drawable loadingImage = null;
		public Drawable failImage = null;
		public boolean cacheInMemory = false;
		public boolean cacheOnDisk = false;
		public boolean resetBeforeLoad = false;
		/**
		 * Default scale mode, used unless setScaleType or cloneFrom replaces it.
		 */
		public ImageScaleMode scaleType = ImageScaleMode.IN_SAMPLE_POWER_OF_2;
		/**
		 * Each builder gets its own new Options object. build and cloneFrom pass this same
		 * instance along rather than copying it.
		 */
		public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
		public int delay = 0;
		public boolean considerExif = false;
		public Object extraForDownloader = null;
		public BitmapTransform preProcessor = null;
		public BitmapTransform postProcessor = null;
		/**
		 * Starts as the factory default. setDisplayer refuses null, so going through the setter
		 * keeps a displayer in place.
		 */
		public BitmapCallback displayer = DisplayerFactory.createDefault();
		public Handler handler = null;

		public boolean syncLoading = false;

		/**
		 * Static getters read by the DisplayOptions constructor, one per builder field.
		 */
		public static int getEmptyRes(Builder builder) {
			return builder.emptyRes;
		}

		public static int getFailRes(Builder builder) {
			return builder.failRes;
		}

		public static Drawable getEmptyImage(Builder builder) {
			return builder.emptyImage;
		}

		public static Drawable getLoadingImage(Builder builder) {
			return builder.loadingImage;
		}

		public static Drawable getFailImage(Builder builder) {
			return builder.failImage;
		}

		public static boolean isSyncLoading(Builder builder) {
			return builder.syncLoading;
		}

		public static BitmapFactory.Options getDecodingOptions(Builder builder) {
			return builder.decodingOptions;
		}

		public static int getDelay(Builder builder) {
			return builder.delay;
		}

		public static boolean isConsiderExif(Builder builder) {
			return builder.considerExif;
		}

		public static Object getExtraForDownloader(Builder builder) {
			return builder.extraForDownloader;
		}

		public static BitmapTransform getPreProcessor(Builder builder) {
			return builder.preProcessor;
		}

		public static BitmapTransform getPostProcessor(Builder builder) {
			return builder.postProcessor;
		}

		public static BitmapCallback getDisplayer(Builder builder) {
			return builder.displayer;
		}

		public static Handler getHandler(Builder builder) {
			return builder.handler;
		}

		public static int getLoadingRes(Builder builder) {
			return builder.loadingRes;
		}

		public static boolean isCacheInMemory(Builder builder) {
			return builder.cacheInMemory;
		}

		public static boolean isCacheOnDisk(Builder builder) {
			return builder.cacheOnDisk;
		}

		public static boolean isResetBeforeLoad(Builder builder) {
			return builder.resetBeforeLoad;
		}

		public static ImageScaleMode getScaleType(Builder builder) {
			return builder.scaleType;
		}

		/** Copies all values from the given options into this builder */
		public Builder cloneFrom(DisplayOptions options) {
			emptyRes = DisplayOptions.emptyResOf(options);
			loadingRes = DisplayOptions.loadingResOf(options);
			failRes = DisplayOptions.failResOf(options);
			emptyImage = DisplayOptions.emptyImageOf(options);
			loadingImage = DisplayOptions.loadingImageOf(options);
			failImage = DisplayOptions.failImageOf(options);
			cacheInMemory = DisplayOptions.cacheInMemoryOf(options);
			cacheOnDisk = DisplayOptions.cacheOnDiskOf(options);
			resetBeforeLoad = DisplayOptions.resetBeforeLoadOf(options);
			scaleType = DisplayOptions.scaleTypeOf(options);
			decodingOptions = DisplayOptions.decodingOptionsOf(options);
			delay = DisplayOptions.delayOf(options);
			considerExif = DisplayOptions.considerExifOf(options);
			extraForDownloader = DisplayOptions.extraForDownloaderOf(options);
			preProcessor = DisplayOptions.preProcessorOf(options);
			postProcessor = DisplayOptions.postProcessorOf(options);
			displayer = DisplayOptions.displayerOf(options);
			handler = DisplayOptions.handlerOf(options);
			syncLoading = DisplayOptions.syncLoadingOf(options);
			return this;
		}

		/**
		 * Sets the scale type used for decoding the image
		 */
	
		public Builder setScaleType(ImageScaleMode scaleType){
			this.scaleType = scaleType;
			return this;
		}
		
		

		/**
		 * Sets {@link BitmapCallback} which will be used for displaying the bitmap
		 * 
		 */
		public Builder setDisplayer(BitmapCallback displayer) {
			// Null is refused with IllegalArgumentException before the field changes, so a failed
			// call keeps the earlier displayer.
			if (displayer == null) throw new IllegalArgumentException("displayer can't be null");
			this.displayer = displayer;
			return this;
		}

		/**
		 * @param cacheOnDisk
		 *            Whether the loaded image will be cached on disk
		 */
		
		public Builder setCacheOnDisk(boolean cacheOnDisk) {
			this.cacheOnDisk = cacheOnDisk;
			return this;
		}

		/**
		 * Each call makes a new DisplayOptions from the current field values. The builder can be
		 * changed and built again without affecting options built earlier.
		 */
		public DisplayOptions build() {
			return new DisplayOptions(this);
		}

		

		/**
		 * Sets whether the view is reset before loading
		 * 
		 * @deprecated Use {@link #setResetBeforeLoad(boolean)} instead
		 */
		@Deprecated
		public Builder setResetBeforeLoadLegacy(boolean resetBeforeLoad) {
			// Only forwards to setResetBeforeLoad, so both setters store the same field.
			return setResetBeforeLoad(resetBeforeLoad);
		}

		/**
		 * Sets whether the view is reset before loading
		 */
		public Builder setResetBeforeLoad(boolean resetBeforeLoad) {
			this.resetBeforeLoad = resetBeforeLoad;
			return this;
		}

		

	}
}
