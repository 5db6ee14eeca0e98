/*
 * Marker interface: a Queue of elements that adds no methods of its own.
 */
package unnamed;

import java.util.Queue;

public interface ElementQueue<E> extends Queue<E> {
}
