package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

/**
 * Picks the connection spec for a secure socket and decides whether a failed attempt may be
 * retried with a fallback spec.
 */
public final class ConnectionSpecSelector {
  public final List<ConnectionSpec> connectionSpecs;
  /**
   * Index of the first spec not yet tried. It starts at the head of the list.
   */
  public int nextModeIndex = 0;
  public boolean isFallback;
  public boolean isFallbackPossible;

  public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
    this.connectionSpecs = connectionSpecs;
  }

  /**
   * Configures the supplied {@link SSLSocket} with the first compatible {@link ConnectionSpec}
   * starting at {@code nextModeIndex}, and moves that index past the chosen spec.
   *
   * @throws UnknownServiceException if no remaining spec is compatible with the socket.
   */
  public ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws UnknownServiceException {
    ConnectionSpec tlsConfiguration = null;
    for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
      ConnectionSpec connectionSpec = connectionSpecs.get(i);
      if (connectionSpec.isCompatible(sslSocket)) {
        tlsConfiguration = connectionSpec;
        // Moving past the chosen spec means the next call, a retry, only tries specs later in the
        // list.
        nextModeIndex = i + 1;
        break;
      }
    }

    if (tlsConfiguration == null) {
      // This may be the first time a connection has been attempted and the socket does not support
      // any the required protocols, or it may be a retry (but this socket supports fewer
      // protocols than was suggested by a prior socket).
      throw new UnknownServiceException(
          "Unable to find acceptable protocols. isFallback=" + isFallback
              + ", modes=" + connectionSpecs
              + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
    }

    // This runs after the index moves, so it tells whether any spec after the chosen one still
    // fits this socket.
    isFallbackPossible = hasCompatibleSpecFrom(sslSocket);
    Internal.instance.apply(
        tlsConfiguration, sslSocket, isFallback);
    return tlsConfiguration;
  }

  /**
   * Returns true if {@code e} is an exception that indicates the connection should be attempted
   * again with a fallback configuration.
   *
   * @param e an exception thrown when attempting a connection.
   *
   */
  public boolean isRecoverable(IOException e) {
    // Set before any check, so the next configureSecureSocket passes isFallback true even when
    // this returns false.
    isFallback = true;

    if (!isFallbackPossible) {
      return false;
    }

    // If there was a protocol problem, don't recover.
    if (e instanceof ProtocolException) {
      return false;
    }

    // If there was an interruption... don't recover.
    if (e instanceof InterruptedIOException) {
      return false;
    }

    // Don't recover from SSL handshake issues that are probably intractable.
    if (e instanceof SSLHandshakeException
        && e.getCause() instanceof CertificateException) {
      return false;
    }

    // Don't trust specific SSL errors that are likely intractable.
    if (e instanceof SSLPeerUnverifiedException) {
      return false;
    }

    // Otherwise it is likely a protocol or compatibility issue.
    // Maybe retry it with a fallback.
    return e instanceof SSLHandshakeException || e instanceof SSLProtocolException;
  }

  /**
   * Returns true if there is a compatible spec from {@code nextModeIndex} to the end of the list.
   */
  public final boolean hasCompatibleSpecFrom(SSLSocket socket) {
    // Only reads nextModeIndex and never changes it.
    for (int i = nextModeIndex; i < connectionSpecs.size(); i++) {
      if (connectionSpecs.get(i).isCompatible(socket)) {
        return true;
      }
    }
    return false;
  }
}
