/*
 * Wraps a Callback3 so that failures and responses are posted to the holder's callback executor
 * instead of running on the calling thread. Each posted runnable gets this wrapper together with
 * the throwable or the response, and the executor decides which thread runs it.
 */
package unnamed;

public class ExecutorCallback implements Callback3 {
    public final Dispatcher2.Holder platform;
    public final Callback3 delegate;

    public ExecutorCallback(Dispatcher2.Holder platform, Callback3 delegate) {
        this.platform = platform;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(AsyncCall call, final Throwable t) {
        platform.callbackExecutor.execute(new FailureDispatcher(this,t));
    }

    @Override public void onResponse(AsyncCall call, final Callback4 response) {
        platform.callbackExecutor.execute(new CallResponseRunnable(this,response));
    }
}
