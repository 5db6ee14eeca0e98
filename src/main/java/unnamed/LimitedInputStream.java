/*
 * InputStream wrapper that forwards every read, skip, mark, reset and close call unchanged to the
 * wrapped stream. Only available differs: it reports the fixed limit given at construction. Reads
 * are not capped by that limit.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream
{
    public final InputStream input;
    public final int limit;

    public LimitedInputStream(InputStream input, int limit)
    {
        this.input = input;
        this.limit = limit;
    }

    @Override
    public int available()
    {
        // Returns the constructor value every time, whatever has been read. With a limit of 4096,
        // it returns 4096 even after the wrapped stream is exhausted.
        return this.limit;
    }

    @Override
    public void close() throws IOException
    {
        this.input.close();
    }

    @Override
    public void mark(int pos)
    {
        this.input.mark(pos);
    }

    @Override
    public boolean markSupported()
    {
        return this.input.markSupported();
    }

    @Override
    public int read() throws IOException
    {
        return this.input.read();
    }

    @Override
    public int read(byte[] buffer) throws IOException
    {
        return this.input.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException
    {
        return this.input.read(buffer, offset, count);
    }

    @Override
    public void reset() throws IOException
    {
        this.input.reset();
    }

    @Override
    public long skip(long count) throws IOException
    {
        return this.input.skip(count);
    }
}
