/*
 * Wraps a source so that each read also copies the bytes into a second sink. Reaching the end
 * closes that sink, while a read failure or an early close aborts the StreamWriter. The closed
 * flag lets only the first of these outcomes act.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/**
 * Forwards reads to {@code source}, copying the bytes read into {@code sink}.
 */
public class TeeSource implements Source {
    public final StreamAllocation streamAllocation;
    public final BufferedSink sink;
    public final BufferedSource source;
    public final StreamWriter exchange;
    public boolean closed;

    public TeeSource(StreamAllocation streamAllocation, BufferedSource source, StreamWriter exchange, BufferedSink sink) {
        this.streamAllocation = streamAllocation;
        this.source = source;
        this.exchange = exchange;
        this.sink = sink;
    }

    @Override
    public void close() throws IOException {
        // An early close aborts the writer only when Util.discard, given 100 ms, returns false;
        // the underlying source is closed in every case.
        if (!closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            closed = true;
            exchange.abort();
        }

        source.close();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = source.read(sink, byteCount);
        } catch (IOException e) {
            if (!closed) {
                closed = true;
                exchange.abort();
            }
            throw e;
        }

        if (bytesRead == -1) {
            if (!closed) {
                closed = true;
                this.sink.close();
            }
            return -1;
        } else {
            // The bytes just read sit at the end of the caller's buffer, so copying from size
            // minus bytesRead duplicates this read without consuming it. Example: a 300-byte
            // buffer after a 100-byte read copies offsets 200 to 299.
            sink.copyTo(this.sink.buffer(), sink.size() - bytesRead, bytesRead);
            // Only complete segments are pushed to the sink's underlying output here; the rest
            // waits in its buffer.
            this.sink.emitCompleteSegments();
            return bytesRead;
        }
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }
}
