/*
 * As a Connection2 stream listener, onStream closes each stream with the error code
 * REFUSED_STREAM.
 */
package unnamed;

// Refuses every incoming stream.
public final class StreamResetHandler extends Connection2.StreamListener {
    @Override
    public void onStream(Stream stream) {
        stream.close(ErrorCode.REFUSED_STREAM);
    }
}
