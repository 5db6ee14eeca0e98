/*
 * Wraps one failure as a Runnable so an executor can run it later. When run, it passes the
 * callback's platform and the stored throwable to the delegate's onFailure.
 */
package unnamed;

public class FailureDispatcher implements Runnable {
    public final ExecutorCallback callback;
    public final Throwable throwable;

    public FailureDispatcher(ExecutorCallback callback, Throwable throwable) {
        this.callback = callback;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        ExecutorCallback callback = this.callback;
        callback.delegate.onFailure(callback.platform, this.throwable);
    }
}
