/*
 * Runs a push-cancel step on a connection. If the push observer accepts the key and key list, the
 * stream is reset with CANCEL and the key is removed from the connection's pending push requests.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class CancelTask extends FormatRunnable {
    public final Connection2 owner;
    public final List keys;
    public final int key;

    public CancelTask(Connection2 connection, String format, Object[] formatArgs, int key, List keys) {
        super(format, formatArgs);
        owner = connection;
        this.key = key;
        this.keys = keys;
    }

    @Override
    public void execute() {
        if (Connection2.getPushObserver(owner).onRequest(key, keys))
            try {
                // If the reset throws, the removal is skipped and the key stays registered.
                owner.writer.resetStream(key, ErrorCode.CANCEL);
                synchronized (owner) {
                    Connection2.getCurrentPushRequests(owner).remove(key);
                }
            } catch (IOException ignored1) {
            }
    }
}
