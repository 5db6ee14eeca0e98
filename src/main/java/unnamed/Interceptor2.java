/*
 * Derives a Request from a Route and Response; NullInterceptor is the default.
 */
package unnamed;

public interface Interceptor2 {
	Interceptor2 defaultInterceptor = new NullInterceptor();

	Request intercept(Route route, Response response);
}
