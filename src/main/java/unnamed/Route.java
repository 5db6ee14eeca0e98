/*
 * Immutable value holding one way to reach a server: the target address, the proxy to go through
 * and the resolved socket address. All three are required, and equals and hashCode cover all
 * three, so routes work as map keys or set members.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

/** Route to a server. */
public final class Route {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        // Each null check throws at once, so later methods dereference fields without checks.
        if (address == null) {
            throw new NullPointerException("address == null");
        }
        if (proxy == null) {
            throw new NullPointerException("proxy == null");
        }
        if (socketAddress == null) {
            throw new NullPointerException("inetSocketAddress == null");
        }
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    public Address getAddress() {
        return address;
    }

    public Proxy getProxy() {
        return proxy;
    }

    /**
     * Returns true if this route tunnels HTTPS through an HTTP proxy.
     */
    public boolean requiresTunnel() {
        // Needs both a TLS socket factory on the address, marking HTTPS, and an HTTP-type proxy. A
        // DIRECT or SOCKS proxy gives false.
        return address.sslSocketFactory != null && proxy.type() == Proxy.Type.HTTP;
    }

    public InetSocketAddress getSocketAddress() {
        return socketAddress;
    }

    @Override public boolean equals(Object obj) {
        // Non-Route objects, including null, are never equal.
        if (obj instanceof Route) {
            Route other = (Route) obj;
            return address.equals(other.address)
                    && proxy.equals(other.proxy)
                    && socketAddress.equals(other.socketAddress);
        }
        return false;
    }

    @Override public int hashCode() {
        // Uses the usual 17/31 mix over the same fields that equals compares, so equal routes hash
        // alike.
        int result = 17;
        result = 31 * result + address.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + socketAddress.hashCode();
        return result;
    }
}
