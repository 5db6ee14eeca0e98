/*
 * Cloneable call whose result goes to the callback passed to enqueue.
 */
package unnamed;

public interface AsyncCall<T> extends Cloneable {
    void enqueue(Callback3<T> callback);

    boolean isExecuted();

    AsyncCall<T> clone();
}
