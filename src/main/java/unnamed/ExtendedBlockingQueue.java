/*
 * Joins BlockingQueue and ElementQueue under one type, adding no members.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

public interface ExtendedBlockingQueue<E> extends BlockingQueue<E>, ElementQueue<E> {
}
