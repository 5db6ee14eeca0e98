/*
 * Request body that sends a slice of an existing byte array. The declared content length and the
 * bytes written both come from the same length field, so they agree.
 */
package unnamed;

import java.io.IOException;

import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {
    public final MediaType contentType;
    public final int length;
    public final byte[] content;
    public final int offset;

    public ByteArrayRequestBody(MediaType contentType, int length, byte[] content, int positionStart) {
        this.contentType = contentType;
        this.length = length;
        this.content = content;
        this.offset = positionStart;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes exactly length bytes starting at offset, so offset plus length has to fit inside
        // content for the write to succeed.
        sink.write(content, offset, length);
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }
}
