/*
 * Runs one HTTP exchange over the chain's codec in a fixed order: request headers, an optional
 * request body, finishRequest, and then response headers. The response is then given its request,
 * handshake and timestamps, and its body stream is opened. Finally, Connection: close on either
 * side stops new streams on the exchange, and 204 or 205 responses that claim a body are rejected.
 * The chain must be a RealChain, because the cast gives access to the codec and the exchange.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/** Writes the request to the server and reads back its response. */
public final class CallServerInterceptor implements Interceptor {

    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        RealChain realChain = (RealChain) chain;
        HttpStreamCodec httpCodec = realChain.httpCodec();
        Exchange exchange = realChain.exchange();
        Request request = chain.getRequest();

        // The send time is taken before the headers are written, so it includes the whole upload.
        long sentRequestMillis = System.currentTimeMillis();

        httpCodec.writeRequestHeaders(request);

        // A body is written only when the method check passes and a body object exists. Closing
        // the buffered sink flushes it into the codec's stream before finishRequest runs.
        if (HttpMethod.permitsRequestBody(request.method()) && request.body() != null) {
            Sink requestBodyOut = httpCodec.createRequestBody(
                    request, request.body().contentLength());
            BufferedSink bufferedRequestBody = Okio.buffer(requestBodyOut);
            request.body().writeTo(bufferedRequestBody);
            bufferedRequestBody.close();
        }

        httpCodec.finishRequest();

        Response.ResponseBuilder responseBuilder = httpCodec.readResponseHeaders();
        responseBuilder.request(request);
        responseBuilder.handshake(exchange.connection().handshake());
        responseBuilder.sentRequestAtMillis(sentRequestMillis);
        // The receive time is taken once the headers have been read and before any body is opened.
        responseBuilder.receivedResponseAtMillis(System.currentTimeMillis());
        Response response = responseBuilder.build();

        // A web socket upgrade keeps the response without an opened body.
        if (!forWebSocket || response.code() != 101) {
            Response.ResponseBuilder builder = response.newBuilder();
            builder.body(httpCodec.openResponseBody(response));
            response = builder.build();
        }

        if ("close".equalsIgnoreCase(response.request().header("Connection"))
                || "close".equalsIgnoreCase(response.header("Connection"))) {
            exchange.noNewStreams();
        }

        int code = response.code();
        // This reads the body only for codes 204 and 205. The 101 web socket case, which skips
        // opening the body, can never reach it. For example, a 204 response with Content-Length 12
        // throws here.
        if ((code == 204 || code == 205) && response.body().contentLength() > 0) {
            throw new ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + response.body().contentLength());
        }

        return response;
    }
}
