/*
 * An interceptor receives a Chain exposing the current request and connection, and can call
 * proceed to obtain the Response it returns.
 */
package unnamed;

import java.io.IOException;

public interface Interceptor {

    interface Chain {

        Connection connection();

        Request request();

        Response proceed(Request request) throws IOException;
    }

    Response intercept(Chain chain) throws IOException;
}
