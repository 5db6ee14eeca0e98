/*
 * Mutable box for a single string, null until set.
 */
package unnamed;

public class StringHolder {
	
	public String value;

}
