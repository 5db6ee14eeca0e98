/*
 * Task whose b() passes the stream id, headers and forceClose to Pq.h(connection).a; a true result
 * sends Fq.CANCEL for the stream through connection.u, and a true result or forceClose removes the
 * stream id from Pq.i(connection).
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class StreamCancelCall extends nq {
    public final int streamId;
    public final List headers;
    public final boolean forceClose;
    public final Pq connection;

    public StreamCancelCall(Pq connection, String message, Object[] args,
                                  int streamId, List headers, boolean forceClose) {
        super(message, args);
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
        this.forceClose = forceClose;
    }

    // Resets the stream if the observer asks for it and drops the pending entry.
    @Override
    public void b() {
        // The returned flag drives both steps below; with forceClose the id is removed even when
        // the flag is false.
        boolean deferred = Pq.h(connection).a(streamId, headers, forceClose);
        try {
            if (deferred) {
                // If this send throws IOException, the removal below is skipped and the exception
                // is swallowed.
                connection.u.a(streamId, Fq.CANCEL);
            }
            if (deferred || forceClose) {
                // Removal locks on the connection object, so it is serialized with other code that
                // synchronizes on it.
                synchronized (connection) {
                    Pq.i(connection).remove(streamId);
                }
            }
        } catch (IOException exception) {
            // do nothing
        }
    }
}
