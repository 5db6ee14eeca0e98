/*
 * Holds Route listeners in registration order, with each method synchronized on the registry. The
 * set ignores duplicate registrations, and removing an absent listener does nothing.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final Set<Route> listeners = new LinkedHashSet<>();

    public synchronized void register(Route listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(Route listener) {
        listeners.remove(listener);
    }

    public synchronized boolean isRegistered(Route listener) {
        boolean isRegistered = listeners.contains(listener);
        return isRegistered;
    }
}
