/*
 * Response body that streams from a given BufferedSource, taking its length and media type from
 * the headers it was built with.
 */
package unnamed;

import okio.BufferedSource;

public final class StreamResponseBody extends ResponseBody {
    public final Headers contentInfo;
    public final BufferedSource source;

    public StreamResponseBody(Headers contentInfo, BufferedSource source) {
        this.contentInfo = contentInfo;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return HttpHeaders.contentLength(contentInfo);
    }

    @Override
    public MediaType contentType() {
        String contentType = contentInfo.get("Content-Type");
        // Without a Content-Type header the type is null rather than a default.
        return contentType != null ? MediaType.parse(contentType) : null;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
