/*
 * Holds one static int, screen, shared process-wide.
 */
package unnamed;

public class PhotoRequester {

	public static int screen;
}
