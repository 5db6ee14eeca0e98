/*
 * Delivers an HTTP call's outcome to the wrapped delegate: if the underlying call was canceled,
 * the delegate gets onFailure with an IOException "Canceled", otherwise onResponse with the held
 * Callback4.
 */
package unnamed;

import java.io.IOException;

public class CallResponseRunnable implements Runnable {
    public final ExecutorCallback call;
    public final Callback4 callback;

    @Override
    public void run() {
        if (this.call.platform.call.isCanceled()) {
            this.call.delegate.onFailure(this.call.platform, new IOException("Canceled"));
        } else {
            this.call.delegate.onResponse(this.call.platform, this.callback);
        }
    }

    public CallResponseRunnable(ExecutorCallback originalHttpCall, Callback4 callback) {
         this.call = originalHttpCall;
         this.callback = callback;
    }
}
