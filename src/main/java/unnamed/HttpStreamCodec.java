package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Sink;

/**
 * Codec for one HTTP exchange. It writes the request headers and body, then reads the response
 * headers and body; cancel aborts the exchange.
 */
public interface HttpStreamCodec {
    /**
     * Returns a sink where the request body can be streamed.
     */
    Sink createRequestBody(Request requestLine, long contentLength);

    void writeRequestHeaders(Request request) throws IOException;

    void finishRequest() throws IOException;

    /**
     * Read and return response headers.
     */
    Response.ResponseBuilder readResponseHeaders() throws ProtocolException, StreamResetException;

    /**
     * Returns a stream that reads the response.
     */
    ResponseBody openResponseBody(Response response);

    void cancel();
}
