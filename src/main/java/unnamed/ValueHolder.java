/*
 * Mutable holder for a single String, which is null until value is assigned.
 */
package unnamed;

public class ValueHolder {

    public String value;

}
