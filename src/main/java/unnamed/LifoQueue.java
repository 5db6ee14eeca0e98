/*
 * Blocking deque used as a stack: offer pushes to the head and remove takes from the head, so the
 * newest item comes out first.
 */
package unnamed;

import com.nostra13.universalimageloader.core.assist.deque.LinkedBlockingDeque;

public class LifoQueue<T> extends LinkedBlockingDeque<T> {

    @Override
    public boolean offer(T object) {
        return super.offerFirst(object);
    }

    @Override
    public T remove() {
        return super.removeFirst();
    }

}
