package unnamed;

import okio.Buffer;
import okio.BufferedSource;

/**
 * A constant response body with zero content length and no content.
 */
public final class EmptyResponseBody extends ResponseBody {
    @Override public MediaType contentType() {
        return null;
    }

    @Override public long contentLength() {
        return 0;
    }

    /**
     * Each call returns a new empty Buffer, so reads reach end of stream at once.
     */
    @Override public BufferedSource source() {
        return new Buffer();
    }
}
