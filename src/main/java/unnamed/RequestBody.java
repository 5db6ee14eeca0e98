package unnamed;

import okio.BufferedSink;
import okio.ByteString;

public abstract class RequestBody {
    /** Returns the media type of this body. */
    public abstract MediaType contentType();

    /** Returns the number of bytes written by {@link #writeTo}, or -1 if unknown. */
    public long contentLength() {
        return -1;
    }

    /** Writes the content of this body to {@code sink}. */
    public abstract void writeTo(BufferedSink sink);

    public static RequestBody create(final MediaType contentType, final ByteString content) {
        return new ByteStringRequestBody(contentType, content);
    }

    public static RequestBody create(MediaType contentType, byte[] content) {
        return create(contentType, content, 0, content.length);
    }

    public static RequestBody create(
            final MediaType contentType, final byte[] content, final int offset, final int byteCount) {
        if (content == null) throw new NullPointerException("content == null");
        Util.checkOffsetAndCount(content.length, offset, byteCount);
        return new ByteArrayRequestBody(contentType, byteCount, content, offset);
    }
}
