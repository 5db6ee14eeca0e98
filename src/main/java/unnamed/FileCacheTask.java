/*
 * Disk cache adding nothing to BaseDiskCache; the constructor passes both directories and the
 * file-name generator straight through.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

public class FileCacheTask extends BaseDiskCache {

    public FileCacheTask(File cacheDir, File reserveCacheDir, FileNameGenerator imageLoaderConfig) {
        super(cacheDir, reserveCacheDir, imageLoaderConfig);
    }
}
