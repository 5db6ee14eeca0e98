/*
 * Static helpers for reading header values: number and Content-Length parsing, scanning positions
 * in a header string, saving response cookies, and deciding whether a response carries a body.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Helpers for reading HTTP headers.
 */
public final class HttpHeaders {

    /**
     * Clamps to 0..Integer.MAX_VALUE: "-5" gives 0 and "3000000000" gives MAX_VALUE. Text that is
     * not a long, including values beyond the long range, gives defaultValue.
     */
    public static int parseIntClamped(String value, int defaultValue) {
        try {
            long parsedLong = Long.parseLong(value);
            if (parsedLong > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            } else if (parsedLong < 0) {
                return 0;
            }
            return (int)parsedLong;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Returns the index of the first char at or after pos that appears in characters, or
     * input.length() if there is none; skipUntilAny("a=b;c", 0, ";") returns 3.
     */
    public static int skipUntilAny(String input, int pos, String characters) {
        for (; pos < input.length() && characters.indexOf(input.charAt(pos)) == -1; pos++) {
        }
        return pos;
    }

    public static long headersContentLength(Headers headers) {
        return parseContentLength(headers.get("Content-Length"));
    }

    public static long responseContentLength(Response response) {
        return parseContentLength(response.contentLengthHeader());
    }

    /**
     * Absent or non-numeric values give -1; a negative number is returned unchanged.
     */
    public static long parseContentLength(String contentLengthString) {
        if (contentLengthString == null) {
            return -1;
        }

        try {
            return Long.parseLong(contentLengthString);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static void receiveHeaders(ItemStore cookieStore, HttpUrl url, Headers headers) {
        // The default store short-circuits before any cookie parsing.
        if (cookieStore == ItemStore.DEFAULT) return;

        List<Cookie> cookies = Cookie.parseAll(url, headers);
        if (cookies.isEmpty()) return;

        cookieStore.save(url, cookies);
    }

    /**
     * Only space and tab count; returns input.length() when the rest is all whitespace.
     */
    public static int skipWhitespace(String input, int pos) {
        for (; pos < input.length(); pos++) {
            char c = input.charAt(pos);
            if (c != ' ' && c != '\t') {
                break;
            }
        }
        return pos;
    }

    /**
     * Return true if this response has a response body
     */
    public   static boolean hasBody(Response response) {
        // HEAD requests never yield a body regardless of the response headers.
        if (response.request().method().equals("HEAD")) {
            return false;
        }

        int responseCode = response.code();
        // Any code outside 100..199 other than 204 and 304 has a body, e.g. 200. Codes 1xx, 204
        // and 304 fall through to the header check.
        if ((responseCode < 100
                || responseCode >= 200)
                && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
            return true;
        }

        // If the Content-Length or Transfer-Encoding headers disagree with the response code, the
        // response is malformed. For best compatibility, we honor the headers.
        if (responseContentLength(response) != -1
                || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) {
            return true;
        }

        return false;
    }


}
