/*
 * Wraps an okio Source so that reading stops once the byte count held by the owning BodyCounter
 * runs out. The wrapper lowers that shared count as bytes arrive.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ContentLengthSource extends ForwardingSource {
    public final BodyCounter owner;

    public ContentLengthSource(BodyCounter owner, Source delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws EOFException, InterruptedIOException, ProtocolException, StreamReadException {
        // A remaining count of zero reports end of stream without calling the delegate.
        if (BodyCounter.getRemaining(owner) == 0) {
            return -1;
        }

        // Caps each read at the remaining count; for example, a request for 8192 bytes with 100
        // left reads at most 100.
        long read = super.read(sink, Math.min(byteCount, BodyCounter.getRemaining(owner)));
        if (read == -1) {
            return -1;
        }

        // After that 100-byte read the count becomes 0, so the next call returns -1.
        BodyCounter.setRemaining(owner, (int) (BodyCounter.getRemaining(owner) - read));
        return read;
    }
}
