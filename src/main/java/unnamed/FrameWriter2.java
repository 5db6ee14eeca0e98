/*
 * Contract for writing per-stream frames: reset, header blocks, optionally ending output, and data
 * read from a BufferedSource; NONE is a shared NoOpFrameWriter.
 */
package unnamed;

import java.util.List;

import okio.BufferedSource;

public interface FrameWriter2 {
    FrameWriter2 NONE = new NoOpFrameWriter();

    void rstStream(int streamId, ErrorCode errorCode);
    boolean headers(int streamId, List<Header> headerBlock);

    boolean headersEnd(int streamId, List<Header> headerBlock, boolean outFinished) ;

    boolean data(int streamId, BufferedSource source, int byteCount, boolean last);
}
