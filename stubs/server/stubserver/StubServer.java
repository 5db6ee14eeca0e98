// Stand-in for the insurer's server (NOT the real one). The real servers can't be had, so this small
// replacement answers the operations the app calls from its own data file
// (stubs/server/data.json) and from the request's inputs. Tests start it in-process; the app reaches
// it through the JVM proxy properties http.proxyHost/http.proxyPort, whatever host the app names,
// and https.proxyHost/https.proxyPort for https, whose TLS the relay ends with the stand-in's own
// self-signed certificate (stubs/server/stub-tls.p12, for crm. and mobile.insurer.example).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class StubServer {

    /** One operation: query parameters (case-insensitive keys; extra path segments as path1, path2...;
     * request headers as "h:Name") and the request body, to the reply JSON text. */
    public interface Op {
        String run(Map<String, String> query, String body) throws Exception;
    }

    /** A one-time password: code, expiry time and wrong tries so far. */
    public static class Otp {
        public String code;
        public long expires;
        public int tries;
    }

    /** An operation whose request and reply are bytes (images): raw body in, image bytes out. */
    public interface BinOp {
        byte[] run(Map<String, String> query, byte[] body) throws Exception;
    }

    /** Operation name in lower case to its byte handler; looked up before ops. */
    public Map<String, BinOp> binOps = new HashMap<>();

    public HttpServer http;
    /** The port the app talks to; it repairs raw request lines and hands on to http. */
    public LineFixRelay relay;
    /** TLS with the stand-in's certificate: the relay's key, and the trust a client of it needs. */
    public SSLContext tls;
    public ExecutorService executor;
    public JSONObject data;
    /** Operation name in lower case to its handler. */
    public Map<String, Op> ops = new HashMap<>();
    /** OTPs by key, e.g. "signup:9876543210". */
    public Map<String, Otp> otps = new HashMap<>();
    /** Session ticket to customer id. */
    public Map<String, String> sessions = new HashMap<>();
    /** Messages "sent" to customers' mobiles ("<mobile>: <text>"), newest last. */
    public List<String> outbox = new ArrayList<>();
    public Random random = new Random();
    public static final long OTP_LIFETIME_MS = 10 * 60 * 1000;
    public static final int OTP_MAX_TRIES = 3;

    public static StubServer start(int port) throws Exception {
        StubServer server = new StubServer();
        server.data = loadData();
        server.register();
        server.tls = loadTls();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::handle);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.start();
        server.relay = new LineFixRelay(port, server.http.getAddress().getPort(), server.tls);
        return server;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in insurer server listening on port " + server.port());
        Thread.currentThread().join();
    }

    public int port() {
        return relay.port();
    }

    public void stop() {
        relay.close();
        http.stop(0);
        executor.shutdownNow();
    }

    public JSONObject data() {
        return data;
    }

    public static JSONObject loadData() throws Exception {
        Path path = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));
        return new JSONObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8));
    }

    /**
     * The self-signed certificate and its key (stubs/server/stub-tls.p12), as key and as trust. The
     * providers are the first that serve each: under Robolectric, Conscrypt for the SSLContext (the
     * JDK's SunJSSE cannot start there, as its EC groups meet Conscrypt's EC parameters).
     */
    public static SSLContext loadTls() throws Exception {
        char[] password = "stubstub".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("stubs/server/stub-tls.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    /** Every operation the app calls, by its lower-case name (the path segment after ".svc/"). */
    public void register() {
        ops.put("checkversion", this::checkVersion);
        ops.put("individualplans", this::individualPlans);
        ops.put("signinandgetticket", this::signIn);
        ops.put("initiatesignup", this::initiateSignUp);
        ops.put("completesignup", this::completeSignUp);
        ops.put("updatempin", this::updateMPin);
        ops.put("forgotmpin", this::forgotMPin);
        ops.put("forgotcustomerid", this::forgotCustomerId);
        AccountOps.register(this);
        CalcLeadsOps.register(this);
        ChangesOps.register(this);
        ProductsOps.register(this);
        PolicyOps.register(this);
        PayInfoOps.register(this);
    }

    // ---------------------------------------------------------------- transport

    public void handle(HttpExchange ex) {
        byte[] reply = null;
        String type = "application/json; charset=utf-8";
        try {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) buf.write(chunk, 0, n);
            String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);

            String path = ex.getRequestURI().getRawPath();
            if (path == null) path = "/";
            path = path.replaceAll("/{2,}", "/");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            for (String h : ex.getRequestHeaders().keySet()) query.put("h:" + h, ex.getRequestHeaders().getFirst(h));

            String[] segs = path.substring(1).split("/");
            int opIndex = -1;
            for (int i = 0; i < segs.length - 1; i++) {
                if (segs[i].toLowerCase().endsWith(".svc")) opIndex = i + 1;
            }
            // ".svc/json/GetProducts": the operation follows the "json" segment
            if (opIndex > 0 && opIndex < segs.length - 1 && segs[opIndex].equalsIgnoreCase("json")) opIndex++;
            if (opIndex < 0) {
                // no ".svc": a known operation name anywhere in the path, else static content
                for (int i = 0; i < segs.length && opIndex < 0; i++) {
                    if (ops.containsKey(decode(segs[i]).toLowerCase())) opIndex = i;
                }
            }
            String text;
            if (opIndex < 0) {
                String lower = path.toLowerCase();
                if (lower.contains("/images/") || lower.matches(".*\\.(png|jpe?g|gif)$")) {
                    reply = placeholderPng();
                    type = "image/png";
                } else if (lower.endsWith(".html") || lower.endsWith(".htm")) {
                    String name = decode(segs[segs.length - 1]);
                    reply = ("<html><head><title>" + name + "</title></head><body><h1>"
                            + name.replaceAll("\\.html?$", "") + "</h1><p>Page served by the stand-in server.</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    reply = error("ErrorMessage", "Unknown path " + path).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                String opName = decode(segs[opIndex]);
                for (int i = opIndex + 1; i < segs.length; i++) query.put("path" + (i - opIndex), decode(segs[i]));
                Op op = ops.get(opName.toLowerCase());
                BinOp binOp = binOps.get(opName.toLowerCase());
                if (binOp != null) {
                    synchronized (this) {
                        reply = binOp.run(query, buf.toByteArray());
                    }
                    type = reply.length > 3 && reply[0] == (byte) 0xFF && reply[1] == (byte) 0xD8 ? "image/jpeg"
                            : reply.length > 3 && reply[0] == (byte) 0x89 ? "image/png" : "application/json; charset=utf-8";
                    text = null;
                } else if (op == null) {
                    text = error(opName + "Result", "Unknown operation " + opName);
                } else {
                    try {
                        synchronized (this) {
                            text = op.run(query, body);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        text = error(opName + "Result", "Server error: " + e);
                    }
                }
                if (binOp == null) {
                    if (text == null || text.trim().equals("null")) text = error(opName + "Result", "No reply");
                    reply = text.getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = error("ErrorMessage", "Server error: " + e).getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, reply.length);
            OutputStream out = ex.getResponseBody();
            out.write(reply);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** Lenient: raw "/ : ; space" are kept, "%xx" and "+" are decoded, a bad escape stays as is. */
    public static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(decode(k).trim(), decode(v));
        }
        return query;
    }

    public static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** A 16x16 solid teal PNG, built by hand (no java.desktop needed). */
    public static byte[] placeholderPng() throws Exception {
        int w = 16, h = 16;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) 0x00;
                raw[row + 2 + x * 3] = (byte) 0x80;
                raw[row + 3 + x * 3] = (byte) 0x80;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zl = d.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        pngChunk(out, "IHDR", ihdr, ihdr.length);
        pngChunk(out, "IDAT", z, zl);
        pngChunk(out, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    public static void pngChunk(ByteArrayOutputStream out, String type, byte[] b, int len) {
        out.write(len >>> 24); out.write(len >>> 16); out.write(len >>> 8); out.write(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(b, 0, len);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(b, 0, len);
        long c = crc.getValue();
        out.write((int) (c >>> 24)); out.write((int) (c >>> 16)); out.write((int) (c >>> 8)); out.write((int) c);
    }

    // ---------------------------------------------------------------- helpers for operations

    public static String today(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    public static String result(String op, Object value) throws Exception {
        return new JSONObject().put(op + "Result", value).toString();
    }

    public static String error(String key, String message) {
        return "{" + JSONObject.quote(key) + ":" + JSONObject.quote("ERROR$" + message) + "}";
    }

    /** The object inside a one-key wrapper ({"CS":{...}}), or the body itself without one. */
    public static JSONObject unwrap(String body, String key) throws Exception {
        JSONObject o = new JSONObject(body.trim().isEmpty() ? "{}" : body);
        JSONObject inner = o.optJSONObject(key);
        return inner != null ? inner : o;
    }

    /** A value of a JSON object whose key matches after trimming (the app sends "OldMPin "). */
    public static String field(JSONObject o, String key) throws Exception {
        for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            if (k.trim().equalsIgnoreCase(key)) return o.optString(k, "").trim();
        }
        return "";
    }

    /** The first customer whose field equals value (trimmed, case-insensitive), or null. */
    public JSONObject customer(String field, String value) throws Exception {
        JSONArray list = data.getJSONArray("customers");
        for (int i = 0; i < list.length(); i++) {
            JSONObject c = list.getJSONObject(i);
            if (value != null && c.optString(field).equalsIgnoreCase(value.trim())) return c;
        }
        return null;
    }

    /** The next incident id: one series for service requests and change requests. */
    public String nextIncidentId() throws Exception {
        int n = 1001;
        for (String key : new String[]{"requests", "changeRequests"}) if (data.has(key)) n += data.getJSONArray(key).length();
        return "INC" + n;
    }

    /** An image path from the data as a URL on a host the app uses (this server behind the proxy). */
    public String url(String path) throws Exception {
        if (path.startsWith("http")) return path;
        return data.optString("host", "https://mobile.insurer.example") + path;
    }

    public String newOtp(String key, String mobile) {
        Otp otp = new Otp();
        otp.code = String.format("%06d", random.nextInt(1000000));
        otp.expires = System.currentTimeMillis() + OTP_LIFETIME_MS;
        otps.put(key, otp);
        send(mobile, "Your OTP is " + otp.code);
        return otp.code;
    }

    /** "" when the code matches (the OTP is then used up), else the reason. */
    public String checkOtp(String key, String code) {
        Otp otp = otps.get(key);
        if (otp == null) return "No OTP requested";
        if (System.currentTimeMillis() > otp.expires || otp.tries >= OTP_MAX_TRIES) {
            otps.remove(key);
            return "OTP expired";
        }
        if (!otp.code.equals(code.trim())) {
            otp.tries++;
            return "Invalid OTP";
        }
        otps.remove(key);
        return "";
    }

    /** The code of a pending OTP, for tests. */
    public String otp(String key) {
        Otp otp = otps.get(key);
        return otp == null ? null : otp.code;
    }

    public void send(String mobile, String text) {
        outbox.add(mobile + ": " + text);
        System.out.println("[stub-server] SMS to " + mobile + ": " + text);
    }

    public static boolean isMpin(String s) {
        return s.matches("\\d{4}");
    }

    // ---------------------------------------------------------------- start of the app

    /** GET .../CheckVersion/android;<ver> */
    public String checkVersion(Map<String, String> query, String body) throws Exception {
        String arg = query.getOrDefault("path1", "");
        String ver = arg.contains(";") ? arg.substring(arg.indexOf(';') + 1) : arg;
        if (ver.trim().equals(data.optString("version"))) return result("CheckVersion", "");
        return result("CheckVersion", "ERROR$Version Mismatch, Please Update the latest Application");
    }

    /** GET .../NewBusiness.svc/IndividualPlans */
    public String individualPlans(Map<String, String> query, String body) throws Exception {
        JSONArray products = new JSONArray();
        JSONArray list = data.getJSONArray("products");
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            products.put(new JSONObject().put("ID", p.getString("ID")).put("title", p.getString("title"))
                    .put("Description", p.getString("Description")).put("Image", url(p.getString("Image"))));
        }
        JSONArray slides = new JSONArray();
        list = data.getJSONArray("slides");
        for (int i = 0; i < list.length(); i++) {
            JSONObject s = list.getJSONObject(i);
            slides.put(new JSONObject().put("Image", url(s.getString("Image"))).put("PlanID", s.getString("PlanID"))
                    .put("Plan_Name", s.getString("Plan_Name")));
        }
        return new JSONObject().put("IndividualPlans",
                new JSONObject().put("IndividualPlans", products).put("SlidePlans", slides)).toString();
    }

    // ---------------------------------------------------------------- account

    /** GET .../MainService.svc/SignInAndGetTicket?mobile&mpin&ver=android;1.0&LastLogIn&LogTime */
    public String signIn(Map<String, String> query, String body) throws Exception {
        JSONObject r = new JSONObject().put("ErrorMessage", "").put("UserID", "").put("UserName", "")
                .put("SessionID", "").put("MobileNo", "").put("EmailId", "").put("LastlogIndte", "")
                .put("CustImg", "N").put("ForceUpdate", "N");
        JSONObject c = customer("MobileNo", query.getOrDefault("mobile", ""));
        String mpin = query.getOrDefault("mpin", "").trim();
        if (c == null) return new JSONObject().put("SignInAndGetTicketResult", r.put("ErrorMessage", "Mobile number is not registered")).toString();
        if (c.optString("MPin").isEmpty()) return new JSONObject().put("SignInAndGetTicketResult", r.put("ErrorMessage", "Please sign up to set your MPIN")).toString();
        if (!c.optString("MPin").equals(mpin)) return new JSONObject().put("SignInAndGetTicketResult", r.put("ErrorMessage", "Invalid MPIN")).toString();

        String session = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(session, c.getString("CustomerId"));
        String previous = c.optString("LastLogIn");
        String now = query.getOrDefault("LastLogIn", today("dd/MM/yyyy")) + " "
                + query.getOrDefault("LogTime", today("HH:mm:ss"));
        c.put("LastLogIn", now.trim());
        r.put("UserID", c.getString("CustomerId")).put("UserName", c.getString("Name")).put("SessionID", session)
                .put("MobileNo", c.getString("MobileNo")).put("EmailId", c.optString("EmailId"))
                .put("LastlogIndte", previous.isEmpty() ? now.trim() : previous).put("CustImg", c.optString("CustImg", "N"));

        String ver = query.getOrDefault("ver", "");
        ver = ver.contains(";") ? ver.substring(ver.indexOf(';') + 1).trim() : ver.trim();
        if (!ver.isEmpty() && !ver.equals(data.optString("version"))) {
            r.put("ErrorMessage", "Version Mismatch, Please Update the latest Application").put("ForceUpdate", "Y");
        }
        return new JSONObject().put("SignInAndGetTicketResult", r).toString();
    }

    /** GET .../B2CMobServices.svc//InitiateSignUp?mobile&CustomerId */
    public String initiateSignUp(Map<String, String> query, String body) throws Exception {
        String mobile = query.getOrDefault("mobile", "").trim();
        JSONObject c = customer("CustomerId", query.getOrDefault("CustomerId", ""));
        if (c == null) return result("InitiateSignUp", "ERROR$Customer Id not found");
        if (!c.getString("MobileNo").equals(mobile)) return result("InitiateSignUp", "ERROR$Customer Id and Mobile mismatch");
        newOtp("signup:" + mobile, mobile);
        return result("InitiateSignUp", "SUCCESS$" + mobile);
    }

    /** POST .../CompleteSignUp {"CS":{mnumber, otpnumber, FName, CustomerId}} */
    public String completeSignUp(Map<String, String> query, String body) throws Exception {
        JSONObject cs = unwrap(body, "CS");
        String mobile = field(cs, "mnumber");
        JSONObject r = new JSONObject().put("ErrorMessage", "").put("SessionID", "").put("UserName", "").put("UserID", "");
        JSONObject c = customer("CustomerId", field(cs, "CustomerId"));
        if (c == null || !c.getString("MobileNo").equals(mobile)) {
            return new JSONObject().put("CompleteSignUpResult", r.put("ErrorMessage", "ERROR$Customer Id and Mobile mismatch,please retry")).toString();
        }
        String check = checkOtp("signup:" + mobile, field(cs, "otpnumber"));
        if (!check.isEmpty()) {
            return new JSONObject().put("CompleteSignUpResult", r.put("ErrorMessage", "ERROR$" + check + ",please retry")).toString();
        }
        c.put("SignUpVerified", "Y");
        if (!field(cs, "FName").isEmpty()) c.put("Name", field(cs, "FName"));
        String session = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(session, c.getString("CustomerId"));
        r.put("SessionID", session).put("UserName", c.getString("Name")).put("UserID", c.getString("CustomerId"));
        return new JSONObject().put("CompleteSignUpResult", r).toString();
    }

    /** POST .../UpdateMPin {"mp":{MobileNo, "OldMPin " or "OldMPin", NewMPin, ConfirmMPin, CustomerId}} */
    public String updateMPin(Map<String, String> query, String body) throws Exception {
        JSONObject mp = unwrap(body, "mp");
        JSONObject c = customer("CustomerId", field(mp, "CustomerId"));
        String mobile = field(mp, "MobileNo");
        if (c == null) return result("UpdateMPin", "ERROR$Customer Id not found");
        if (!mobile.isEmpty() && !mobile.equals("null") && !c.getString("MobileNo").equals(mobile)) {
            return result("UpdateMPin", "ERROR$Customer Id and Mobile mismatch");
        }
        String old = field(mp, "OldMPin"), nw = field(mp, "NewMPin"), confirm = field(mp, "ConfirmMPin");
        if (old.isEmpty()) {
            if (!c.optString("SignUpVerified").equals("Y")) return result("UpdateMPin", "ERROR$Please verify the OTP first");
        } else if (!old.equals(c.optString("MPin"))) {
            return result("UpdateMPin", "ERROR$Old MPIN is incorrect");
        }
        if (!isMpin(nw)) return result("UpdateMPin", "ERROR$MPIN must be 4 digits");
        if (!nw.equals(confirm)) return result("UpdateMPin", "ERROR$New MPIN and Confirm MPIN do not match");
        if (!old.isEmpty() && nw.equals(old)) return result("UpdateMPin", "ERROR$New MPIN must differ from the old MPIN");
        c.put("MPin", nw);
        c.remove("SignUpVerified");
        return result("UpdateMPin", "SUCCESS$MPIN updated successfully");
    }

    /** GET .../MainService.svc/ForgotMPin?mobile&CustomerId: a new random MPIN is stored and "sent". */
    public String forgotMPin(Map<String, String> query, String body) throws Exception {
        String mobile = query.getOrDefault("mobile", "").trim();
        JSONObject c = customer("CustomerId", query.getOrDefault("CustomerId", ""));
        if (c == null || !c.getString("MobileNo").equals(mobile)) return result("ForgotMPin", "ERROR$Customer Id and Mobile Number do not match");
        String mpin = String.format("%04d", random.nextInt(10000));
        c.put("MPin", mpin);
        send(mobile, "Your new MPIN is " + mpin);
        return result("ForgotMPin", "SUCCESS$New MPIN sent to your mobile number");
    }

    /** GET .../MainService.svc/ForgotCustomerId?mobile */
    public String forgotCustomerId(Map<String, String> query, String body) throws Exception {
        String mobile = query.getOrDefault("mobile", "").trim();
        JSONObject c = customer("MobileNo", mobile);
        if (c == null) return result("ForgotCustomerId", "ERROR$No customer found for this mobile number");
        send(mobile, "Your Customer Id is " + c.getString("CustomerId"));
        return result("ForgotCustomerId", "SUCCESS$Customer Id sent to your mobile number");
    }
}
