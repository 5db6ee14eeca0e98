package unnamed;

import java.io.OutputStream;

/**
 * An output stream that discards everything written to it.
 */
public final class NullOutputStream extends OutputStream {

    /**
     * Every byte is ignored. The inherited array writes call this method, so they do nothing too.
     */
    @Override
    public void write(int b) {
    }
}
