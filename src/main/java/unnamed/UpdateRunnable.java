/*
 * Runnable that calls complete on the host's loader with the host's key and the result of its
 * source's get.
 */
package unnamed;

public class UpdateRunnable implements Runnable {
    public final ImageTaskDispatcher host;

    public UpdateRunnable(ImageTaskDispatcher host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.loader.complete(this.host.key, this.host.source.get());
    }
}
