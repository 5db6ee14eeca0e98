package unnamed;

import java.net.InetAddress;
import java.util.List;

/**
 * Resolves IP addresses of host names.
 */
public interface DnsResolver {
  DnsResolver DEFAULT = new Lp();

  /**
   * One host name may map to several addresses.
   */
  List<InetAddress> lookup(String hostname);
}
