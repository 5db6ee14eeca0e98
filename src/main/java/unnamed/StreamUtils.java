package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    /**
     * Listener interface for stream based operations.
     *
     */
    public interface ProgressListener {

        /**
         * Indicates whether the operation should continue.
         * @param current Number of bytes read so far.
         * @param end Estimated total number of bytes of this stream.
         * @return true if the operation should continue, false if it should stop.
         */
        boolean shouldContinue(int current,int end);
    }

    /**
     * Closes {@link Closeable} without throwing the {@link IOException} in case of an error.
     * @param c the Closeable. Can be null.
     */
    public static void closeQuietly(Closeable c) {
        // Failures of any Exception type are swallowed, not only IOException.
        if (c!=null){
            try {
                c.close();
            } catch (Exception ignore) {}
        }
    }

    /**
     * Drains and closes an {@link InputStream}. It reads the given
     * {@link InputStream} until the End-Of-stream is reached.
     *
     * @param is
     *            the {@link InputStream} to read from
     */
    public static void drain(final InputStream is) {
        try {
            // A 32 KB scratch buffer whose contents are discarded.
            final byte[] bytes = new byte[32768];
            while (is.read(bytes, 0, bytes.length) != -1) { /* Consume all data */ }
        } catch (final IOException e) {
            // A read error ends draining silently; the finally block still closes the stream.
            return;
        } finally {
            closeQuietly(is);
        }
    }

    /**
     * Copies an InputStream to an OutputStream
     * @param inputStream The InputStream.
     * @param outputStream The OutputStream.
     * @param progressListener The ProgressListener which gets called before and after each read.
     *                         Set to null to disable listening.
     * @param bufSize Size of the buffer. Adjust this according to the type of stream.
     * @return true if the copy is successful, false if it was canceled.
     * @throws IOException if reading or writing fails
     */
    public static boolean copy(InputStream inputStream, OutputStream outputStream, ProgressListener progressListener,
                               int bufSize)
            throws IOException {

        /* Estimate the length of the stream.  */
        int estimatedLength = inputStream.available(); // There is no guarantee that this will work.
        // available() may return 0. The 500 KB guess is used only for progress and the 75% cancel
        // rule.
        if (estimatedLength<=0){
            estimatedLength = 500 * 1024; // Assume it's about 500 kb.
        }

        // bufSize must be above 0. A zero-length read returns 0 rather than -1, so the loop would
        // never end.
        byte[] buf = new byte[bufSize];
        int read;
        int totalCount = 0;

        // Answer from indicator that the stream has been canceled.
        if (shouldCancel(progressListener, totalCount, estimatedLength)) return false;

        // Start the loop
        while ( (read=inputStream.read(buf, 0, bufSize)) != -1) {

            outputStream.write(buf, 0, read);

            totalCount += read;

            // Answer from indicator that the stream has been canceled.
            if (shouldCancel(progressListener, totalCount, estimatedLength)) return false;
        }
        // Flushing happens only on a completed copy. A cancelled copy returns without flushing,
        // and neither stream is ever closed here.
        outputStream.flush();
        return true;
    }

    /**
     * With a null listener this always returns false, so the copy is never cancelled.
     */
    public static boolean shouldCancel(ProgressListener progressListener, int read, int estimatedLength) {
        if (progressListener != null) {
            // A request to stop is only honoured while less than 75% of the estimated length has been read.
            if (!progressListener.shouldContinue(read, estimatedLength)) {
                // For example, with an estimate of 1000, a stop request at 700 bytes (70%)
                // cancels, but at 800 bytes (80%) it is ignored.
                if (read * 100 / estimatedLength < 75){
                    return true;
                }
            }
        }
        return false;
    }
}
