package unnamed;

public class Counter {

	/**
	 * Static, so one value is shared process-wide; it starts at zero.
	 */
	public static int count;
}
