package unnamed;

import okio.BufferedSource;

/**
 * Immutable response body that returns the media type, content length and buffered source given at
 * construction. It does no reading of its own, so every call to source returns the same
 * BufferedSource instance.
 */
public final class SourceResponseBody extends ResponseBody {
    public final BufferedSource source;
    public final long contentLength;
    public final MediaType mediaType;

    public SourceResponseBody(MediaType mediaType, long contentLength, BufferedSource source) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public BufferedSource source() {
        return this.source;
    }
}
