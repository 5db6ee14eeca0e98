/*
 * Filter stream whose skip keeps asking the wrapped stream until the full count is skipped or the
 * end of the stream is reached.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SkipInputStream extends FilterInputStream {
    public SkipInputStream(InputStream stream) {
        super(stream);
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped;
        long result = 0;
        while (result < count) {
            skipped = this.in.skip(count - result);
            // Example: skip(10), where the inner stream skips 4, then 0 (a read then returns a
            // byte), then 5, totals 4+1+5=10.
            if (skipped == 0) {
                // skip() made no progress; read a byte to detect end of stream
                if (read() < 0) {
                    break;
                }
                skipped = 1;
            }
            result += skipped;
        }
        // Returns less than count only at end of stream; a count of zero or less returns 0 without
        // touching the stream.
        return result;
    }
}
