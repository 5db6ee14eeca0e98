/*
 * Carries a Dispatcher3 in sink and meets Closeable and Flushable, with close and flush doing
 * nothing.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class SinkWrapper implements Closeable, Flushable {

    public Dispatcher3 sink;

    @Override
    public void close() throws IOException {
    }

    @Override
    public void flush() throws IOException {
    }
}
