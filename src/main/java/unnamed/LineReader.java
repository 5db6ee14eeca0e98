package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads lines ending in LF or CRLF from a buffered stream; every read and close locks on the
 * stream.
 */
public class LineReader implements Closeable {
    private final static int DEFAULT_BUFFER_SIZE = 8192;
    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int limit;

    public LineReader(InputStream stream, Charset charset) {
        this(stream, DEFAULT_BUFFER_SIZE, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only US-ASCII is accepted; any other charset is rejected at
        // construction.
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        stream = in;
        this.charset = charset;

        buffer = new byte[capacity];
    }

    public static Charset getCharset(LineReader reader) {
        return reader.charset;
    }

    @Override
    public void close() throws IOException {
        // A null buffer marks the reader closed, so repeat calls close the stream only once.
        synchronized (stream) {
                if (buffer != null) {
                    buffer = null;
                    stream.close();
                }
        }
    }

    public String readLine() throws IOException {
        // Read more data if the buffer is empty
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= limit) {
                fillBuffer();
            }
            // Try to find LF in the buffered data and return the line if successful
            for (int i = pos; i != limit; i++) {
                if (buffer[i] == '\n') {
                    // We've reached the end of the line
                    int lineEnd = ((i != pos) && (buffer[i - 1] == '\r')) ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;    // move the position to beyond the end of line
                    return res;
                }
            }
            // Read more data until we encounter LF
            ResponseByteStream out = new ResponseByteStream(this,limit - pos + 80);
            while (true) {
                // Write unprocessed data into the buffer that is not confirmed as a line
                out.write(buffer, pos, limit - pos);
                // With limit at -1, pos >= limit holds, so after a failed fill the next readLine
                // refills rather than rereading bytes already copied.
                limit = -1;    // mark the buffer as consumed in case fillBuffer throws
                fillBuffer();
                // Find LF, as above
                for (int i = pos; i != limit; i++) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Reads more data from the underlying stream. Throws
     * an {@code EOFException} if the end of the underlying stream has been
     * reached.
     */
    public final void fillBuffer() throws IOException {
        // A final line with no LF is never returned: at end of stream EOFException is thrown and
        // the pending bytes are dropped.
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = result;
    }
}
