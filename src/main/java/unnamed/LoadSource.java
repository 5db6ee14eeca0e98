/*
 * Three fixed constants, network, disc cache and memory cache, with no fields or behaviour of
 * their own.
 */
package unnamed;

public enum LoadSource {
    NETWORK, DISC_CACHE, MEMORY_CACHE;

    LoadSource() {
    }
}
