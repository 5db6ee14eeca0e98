/*
 * Provides ALPN through SSLParameters.setApplicationProtocols and
 * SSLSocket.getApplicationProtocol, reached by reflection so the class still loads where they
 * don't exist. loadIfSupported returns an instance only when both methods are found, and null
 * otherwise. configure writes the protocol names onto a socket's parameters before the handshake,
 * and getSelectedProtocol reads the negotiated protocol afterwards.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class ReflectiveAlpnProvider extends AlpnProvider {
    public final Method setProtocolsMethod;
    public final Method getProtocolMethod;

    public ReflectiveAlpnProvider(Method setProtocolsMethod, Method getProtocolMethod) {
        this.setProtocolsMethod = setProtocolsMethod;
        this.getProtocolMethod = getProtocolMethod;
    }

    public static ReflectiveAlpnProvider loadIfSupported() {
        try {
            // Look up the ALPN methods reflectively; they are absent on older runtimes.
            Method setProtocolsMethod =
                SSLParameters.class.getMethod("setApplicationProtocols", String[].class);
            Method getProtocolMethod =
                SSLSocket.class.getMethod("getApplicationProtocol");
            return new ReflectiveAlpnProvider(setProtocolsMethod, getProtocolMethod);
        } catch (NoSuchMethodException ignored) {
        }
        // Reached only when either lookup throws NoSuchMethodException.
        return null;
    }

    @Override public void configure(SSLSocket socket, String hostname, List<Protocol> protocols) {
        try {
            SSLParameters sslParameters = socket.getSSLParameters();
            List<String> names = AlpnProvider.protocolNames(protocols);
            // The array is wrapped in an Object[] so that invoke passes it as the single String[]
            // argument instead of spreading it as varargs.
            setProtocolsMethod.invoke(sslParameters, new Object[] {
                    names.toArray(new String[names.size()])
            });
            // The edited parameters reach the socket only when they are set back on it.
            socket.setSSLParameters(sslParameters);
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        } catch (InvocationTargetException e) {
            throw new AssertionError();
        }
    }

    @Override public String getSelectedProtocol(SSLSocket socket) {
        try {
            String alpnResult = (String) getProtocolMethod.invoke(socket);
            // Null and the empty string both mean nothing was negotiated, and callers get null for
            // either.
            if (alpnResult == null || alpnResult.equals("")) {
                return null;
            }
            return alpnResult;
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        } catch (InvocationTargetException e) {
            throw new AssertionError();
        }
    }
}
