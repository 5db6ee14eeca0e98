package unnamed;

/**
 * Factory returns a new Worker for each Request.
 */
public interface Worker {
    void start(ResponseCallback callback);

    void cancel();

    interface Factory {
        /**
         * Creates a new worker for a given request.
         */
        Worker create(Request request);
    }
}
