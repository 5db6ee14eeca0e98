/*
 * Declares no members of its own and only marks itself as a Callback2.
 */
package unnamed;

public class Listener implements Callback2 {
}
