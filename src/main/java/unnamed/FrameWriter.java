/*
 * Declares the operations for sending protocol frames to a peer. These cover the connection
 * preface, settings and their acknowledgement, header and data frames for numbered streams, stream
 * resets, pings, window updates and goaway. It extends Closeable so a writer can be closed. Only
 * rstStream, goAway and flush declare no checked IOException, unlike the other writing methods.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okio.Buffer;

public interface FrameWriter extends Closeable {
    void connectionPreface() throws IOException;

    void ackSettings(Settings2 peerSettings) throws IOException;

    void synReply(int streamId, int associatedStreamId, List<Header> headerBlock)
            throws IOException;

    void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode);

    void settings(Settings2 settings) throws IOException;

    void ping(boolean reply, int payload1, int payload2) throws IOException;

    void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
                 List<Header> headerBlock) throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

    void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData);

    void flush();

    int maxDataLength();
}
