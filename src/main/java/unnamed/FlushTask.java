/*
 * Task that, when run through b, calls a on owner.u with the index and offset stored at
 * construction; the format string and arguments go to FormatRunnable.
 */
package unnamed;

import java.io.IOException;

public class FlushTask extends FormatRunnable {
    public final int index;
    public final long offset;
    public final Connection2 owner;

    public FlushTask(Connection2 owner, String string, Object[] strings, int index, long offset) {
        super(string, strings);
        this.owner = owner;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void b() {
        // An IOException from the call is caught and dropped, so b returns normally either way.
        try {
            this.owner.u.a(index, offset);
        } catch (IOException ignored) {
        }
    }
}
