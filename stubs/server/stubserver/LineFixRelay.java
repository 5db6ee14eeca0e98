// Part of the stand-in for the insurer's server (NOT the real one). The app builds GET URLs without
// encoding them, and the JDK's HttpURLConnection sends them as they are, e.g.
// "GET http://host/X.svc/Op?RelnHolder=Life Assured&CommenceDte=04/01/2020 HTTP/1.1". The JDK's
// HttpServer cuts such a URI at the first space (and answers 400 to characters like '|'), so this
// small relay in front of it percent-encodes the request line and adds "Connection: close", then
// passes the bytes through unchanged both ways. One request per connection.
// For https the client sends "CONNECT host:443 HTTP/1.1" first: the relay answers 200, ends TLS
// with the stand-in's own certificate (StubServer.tls) and goes on with the request inside as
// above. The insurer's hosts (any host ending in "insurer.example") are answered over TLS only;
// a plain request to one of them gets 403.
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class LineFixRelay {
    public ServerSocket serverSocket;
    public int backendPort;
    /** Ends the TLS of CONNECT tunnels. */
    public SSLContext tls;

    public LineFixRelay(int port, int backendPort, SSLContext tls) throws Exception {
        this.backendPort = backendPort;
        this.tls = tls;
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "stub-relay");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void close() {
        try {
            serverSocket.close();
        } catch (Exception e) {
            // already closed
        }
    }

    public void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                Thread t = new Thread(() -> relay(client), "stub-relay-conn");
                t.setDaemon(true);
                t.start();
            } catch (Exception e) {
                // closed
            }
        }
    }

    public void relay(Socket client) {
        Socket c = client;
        try {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String head = readHead(in);
            if (head != null && head.startsWith("CONNECT ")) {
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                c.getOutputStream().flush();
                String host = head.split(" ")[1].replaceAll(":\\d+$", "");
                SSLSocket s = (SSLSocket) tls.getSocketFactory().createSocket(c, host, c.getPort(), true);
                s.setUseClientMode(false);
                c = s;
                in = new BufferedInputStream(c.getInputStream());
                head = readHead(in);
            } else if (head != null && host(head).endsWith("insurer.example")) {
                c.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                c.getOutputStream().flush();
                head = null;
            }
            if (head != null) pass(head, in, c.getOutputStream());
        } catch (Exception e) {
            // the client went away
        } finally {
            try {
                c.close();
            } catch (Exception e) {
                // already closed
            }
        }
    }

    /** Hands the request (its head read already, the body still in in) to the backend, and its reply to out. */
    public void pass(String head, InputStream in, OutputStream out) {
        try (Socket backend = new Socket(InetAddress.getByName("127.0.0.1"), backendPort)) {
            String[] lines = head.split("\r\n");
            StringBuilder fixed = new StringBuilder(fixRequestLine(lines[0])).append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                String name = lines[i].contains(":") ? lines[i].substring(0, lines[i].indexOf(':')).trim() : "";
                if (name.equalsIgnoreCase("Connection") || name.equalsIgnoreCase("Proxy-Connection")) continue;
                fixed.append(lines[i]).append("\r\n");
            }
            fixed.append("Connection: close\r\n\r\n");
            OutputStream toBackend = backend.getOutputStream();
            toBackend.write(fixed.toString().getBytes(StandardCharsets.ISO_8859_1));
            toBackend.flush();
            Thread up = new Thread(() -> copy(in, toBackend), "stub-relay-body");
            up.setDaemon(true);
            up.start();
            copy(backend.getInputStream(), out);
        } catch (Exception e) {
            // the client or the backend went away
        }
    }

    /** The request's host from its Host header, lower case and without the port. */
    public static String host(String head) {
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("host:")) return line.substring(5).trim().replaceAll(":\\d+$", "").toLowerCase();
        }
        return "";
    }

    /** The request line and headers up to the empty line, or null at end of stream. */
    public static String readHead(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b, state = 0;
        while ((b = in.read()) != -1) {
            buf.write(b);
            if (b == '\r' && (state == 0 || state == 2)) state++;
            else if (b == '\n' && (state == 1 || state == 3)) state++;
            else state = 0;
            if (state == 4) return buf.toString("ISO-8859-1");
        }
        return null;
    }

    /** "GET <uri with spaces> HTTP/1.1" with the URI's spaces and other illegal characters %-encoded. */
    public static String fixRequestLine(String line) {
        int first = line.indexOf(' '), last = line.lastIndexOf(' ');
        if (first < 0 || last <= first) return line;
        byte[] uri = line.substring(first + 1, last).getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        String allowed = "-._~:/?#[]@!$&'()*+,;=";
        for (int i = 0; i < uri.length; i++) {
            int ch = uri[i] & 0xff;
            boolean hexFollows = ch == '%' && i + 2 < uri.length
                    && Character.digit(uri[i + 1], 16) >= 0 && Character.digit(uri[i + 2], 16) >= 0;
            if (ch < 128 && (Character.isLetterOrDigit(ch) || allowed.indexOf(ch) >= 0 || hexFollows)) {
                sb.append((char) ch);
            } else {
                sb.append(String.format("%%%02X", ch));
            }
        }
        return line.substring(0, first + 1) + sb + line.substring(last);
    }

    public static void copy(InputStream in, OutputStream out) {
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (Exception e) {
            // closed
        }
    }
}
