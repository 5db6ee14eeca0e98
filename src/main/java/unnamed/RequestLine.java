package unnamed;

import java.net.Proxy;

public final class RequestLine {

  /**
   * Returns the request status line, like "GET / HTTP/1.1".
   */
  public static String get(Request request, Proxy.Type proxyType) {
    StringBuilder result = new StringBuilder();
    result.append(request.e());
    result.append(' ');
    if (includeAuthorityInRequestLine(request, proxyType)) {
      result.append(request.g());
    } else {
      result.append(requestTarget(request.g()));
    }
    result.append(" HTTP/1.1");
    return result.toString();
  }

  /**
   * Returns true if the request line should contain the full URL with host
   * and port (like {@code GET http://android.com/foo HTTP/1.1}) or only the
   * path (like {@code GET /foo HTTP/1.1}).
   */
  public static boolean includeAuthorityInRequestLine(Request request, Proxy.Type proxyType) {
    // The absolute URL is used only for an HTTP proxy type and only when request.d() returns
    // false. Otherwise just the path and query are sent.
    return !request.d() && proxyType == Proxy.Type.HTTP;
  }

  public static String requestTarget(HttpUrl url) {
    String file = url.c();
    String query = url.e();

    // For example, file "/foo" and query "a=1" give "/foo?a=1". A null query leaves the path
    // alone.
    return (query != null) ? (file + '?' + query) : file;
  }
}
