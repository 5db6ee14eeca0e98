/*
 * Interceptor step that asks the chain's exchange for an HTTP codec and hands the request,
 * exchange, codec and connection to the next step. The chain must be a RealChain, or the cast
 * throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class BodyInterceptor implements Interceptor {
  public final Cache cache;

  public BodyInterceptor(Cache cache) {
    this.cache = cache;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    RealChain realChain = (RealChain) chain;
    Request request = realChain.getRequest();
    Exchange exchange = realChain.getExchange();
    // Extensive health checks are requested for every method other than GET, so a GET reuses a
    // connection with the lighter check.
    boolean doExtensiveHealthChecks = !request.method().equals("GET");
    HttpCodec httpCodec = exchange.newHttpCodec(cache, doExtensiveHealthChecks);
    Connection connection = exchange.connection();
    return realChain.proceed(request, exchange, httpCodec, connection);
  }
}
