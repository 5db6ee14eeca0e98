package unnamed;

/**
 * Interceptor2 whose intercept returns null for every route and response.
 */
public final class NullInterceptor implements Interceptor2 {
    @Override
    public Request intercept(Route route, Response response) {
        return null;
    }
}
