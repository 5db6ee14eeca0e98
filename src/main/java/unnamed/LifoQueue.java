package unnamed;

/**
 * Both offer and remove work at the head, so the newest element comes out first.
 */
public class LifoQueue<T> extends DequeBase<T> {

    @Override
    public boolean offer(T object) {
        return super.offerFirst(object);
    }

    @Override
    public T remove() {
        return super.removeFirst();
    }

}
