package unnamed;

/**
 * Marker for the calculator and customer-information screens that hand back a result; it
 * declares no callback.
 */
public interface ResultListener {
}
