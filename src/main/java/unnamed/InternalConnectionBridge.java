/*
 * Abstract set of operations on headers, TLS connection specs and connection pools, reached
 * through the static instance field.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public abstract class InternalConnectionBridge {
    /**
     * Null until some implementation is assigned; calls made through it before then throw
     * NullPointerException.
     */
    public static InternalConnectionBridge instance;

    public abstract void addLine(Headers.Builder builder, String line);

    public abstract void addHeader(Headers.Builder builder, String name, String value);

    public abstract void applyConnectionSpec(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public abstract ListenerRegistry findConnection(ConnectionPool pool);

    public abstract boolean isConnectionHealthy(ConnectionPool pool, Connection connection);

    public abstract Connection newConnection(ConnectionPool pool, Address address, Exchange exchange);

    public abstract void releaseConnection(ConnectionPool pool, Connection connection);
}
