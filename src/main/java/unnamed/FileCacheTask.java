package unnamed;

import java.io.File;

/**
 * Adds nothing to BaseDiskCache; it only passes its three arguments through.
 */
public class FileCacheTask extends BaseDiskCache {

    public FileCacheTask(File cacheDir, File reserveCacheDir, ImageLoadOptions imageLoaderConfig) {
        super(cacheDir, reserveCacheDir, imageLoaderConfig);
    }
}
