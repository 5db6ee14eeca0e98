/*
 * Stores images as files whose names a FileNameGenerator derives from each image URI. Files go in
 * the main cache directory, or in the reserve directory when the main one cannot be created. Both
 * put methods write to a sibling ".tmp" file first and rename it to the final name only after a
 * successful write, so partial data stays in the temp file. A failed save deletes the temp file.
 * get only maps a URI to its path and does not check that the file exists.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseDiskCache implements DiskCache {
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    /**
     * Buffer size in bytes (32 KB), used both for the output stream's buffer and for the copy in
     * putStream.
     */
    public int bufferSize = 32768;
    public final File cacheDir;
    public final File reserveCacheDir;
    public Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
    /**
     * Passed to Bitmap.compress as the quality hint; PNG, the default format, is lossless and
     * ignores it.
     */
    public int compressQuality = 100;
    public final FileNameGenerator fileNameGenerator;

    public BaseDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        if (cacheDir == null) {
            throw new IllegalArgumentException("cacheDir argument must be not null");
        } else if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        } else {
            this.cacheDir = cacheDir;
            this.reserveCacheDir = reserveCacheDir;
            this.fileNameGenerator = fileNameGenerator;
        }
    }

    public File getFile(String imageUri) {
        String fileName = this.fileNameGenerator.generate(imageUri);
        File dir = this.cacheDir;
        // The reserve directory is used only when the main one neither exists nor can be created,
        // and the reserve exists or can be made. Otherwise the main path is kept even if it is
        // missing, and the later FileOutputStream on it throws.
        if (!(this.cacheDir.exists() || this.cacheDir.mkdirs())) {
            dir = (this.reserveCacheDir == null || !(this.reserveCacheDir.exists() || this.reserveCacheDir.mkdirs())) ? this.cacheDir : this.reserveCacheDir;
        }
        return new File(dir, fileName);
    }

    @Override
    public boolean putBitmap(String imageUri, Bitmap bitmap) throws FileNotFoundException {
        File imageFile = getFile(imageUri);
        // For example, a final file "abc" is written first as "abc.tmp", so a reader of "abc"
        // never sees a half-written image.
        File tempFile = new File(imageFile.getAbsolutePath() + ".tmp");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile), this.bufferSize);
        boolean savedSuccessfully = false;
        try {
            savedSuccessfully = bitmap.compress(this.compressFormat, this.compressQuality, bos);
        } finally {
            StreamUtils.closeQuietly(bos);
            // The stream is closed before the rename so that all buffered bytes reach the file. A
            // failed rename counts as a failed save, and the temp file is then deleted.
            if (savedSuccessfully && !tempFile.renameTo(imageFile)) {
                savedSuccessfully = false;
            }
            if (!savedSuccessfully) {
                tempFile.delete();
            }
        }
        // The bitmap is recycled after every save that returns, successful or not, so callers must
        // not draw it afterwards. If compress throws, this line is skipped.
        bitmap.recycle();
        return savedSuccessfully;
    }

    @Override
    public boolean putStream(String imageUri, InputStream inputStream, StreamUtils.ProgressListener progressListener) throws IOException {
        boolean savedSuccessfully = false;
        File imageFile = getFile(imageUri);
        File tempFile = new File(imageFile.getAbsolutePath() + ".tmp");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile), this.bufferSize);
            try {
                // The result of StreamUtils.copy decides success. The inner finally closes the
                // stream before the outer one renames or deletes the temp file.
                savedSuccessfully = StreamUtils.copy(inputStream, bos, progressListener, this.bufferSize);
            } finally {
                StreamUtils.closeQuietly(bos);
            }
        } finally {
            if (savedSuccessfully && !tempFile.renameTo(imageFile)) {
                savedSuccessfully = false;
            }
            if (!savedSuccessfully) {
                tempFile.delete();
            }
        }
        return savedSuccessfully;
    }

    @Override
    public File get(String imageUri) {
        return getFile(imageUri);
    }
}
