/*
 * Byte buffer whose toString decodes its contents with the charset that LineReader.getCharset
 * gives for the stored reader.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * A byte buffer that can be accessed as a {@link String}.
 */
public class ResponseByteStream extends ByteArrayOutputStream {
    public final LineReader charsetHolder;

    public ResponseByteStream(LineReader lr, int size) {
        super(size);
        charsetHolder = lr;
    }

    @Override
    public String toString() {
        // One trailing '\r' is dropped before decoding, so bytes 'ab\r' give "ab"; an empty buffer
        // gives an empty string.
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1
                : count;
        try {
            return new String(buf, 0, length, LineReader.getCharset(this.charsetHolder).name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
