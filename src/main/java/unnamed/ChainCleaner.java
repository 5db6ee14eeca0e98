package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class ChainCleaner {
  /**
   * Returns a chain cleaner that uses {@code trustManager} to establish the chain of trust.
   */
  public static ChainCleaner create(X509TrustManager trustManager) {
    // The current platform chooses the implementation, so the result depends on the runtime
    // environment.
    return RealPlatform.current().buildChainCleaner(trustManager);
  }


  /**
   * Returns the cleaned chain of trust for {@code chain}.
   */
  public abstract List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException;
}
