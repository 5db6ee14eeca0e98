/*
 * Computes the great-circle distance between two locations from latitude and longitude, using the
 * spherical law of cosines on angles converted to radians.
 */
package unnamed;

import android.location.Location;

public class GeoDistance {
	/**
	 * units indexes this array, so it must be 0, 1 or 2; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final double[] EARTH_RADII = { 6378.1, 3963.1676, 3443.89849 };

	public static double centralAngle(double lat1, double long1, double lat2,
			double long2) {
		// convert degrees to radians
		lat1 = lat1 / (180.0 / Math.PI);
		long1 = long1 / (180.0 / Math.PI);
		lat2 = lat2 / (180.0 / Math.PI);
		long2 = long2 / (180.0 / Math.PI);

		// Math.min clamps rounding error above 1, which would make acos return NaN for identical
		// points.
		return Math.acos(Math.min(1.0, Math.cos(lat1) * Math.cos(long1) * Math.cos(lat2)
				* Math.cos(long2) + Math.cos(lat1) * Math.sin(long1)
				* Math.cos(lat2) * Math.sin(long2) + Math.sin(lat1)
				* Math.sin(lat2)));
	}

	public static double distanceBetween(Location p1, Location p2, int units) {
		return centralAngle(p1.getLatitude(), p1.getLongitude(),
				p2.getLatitude(), p2.getLongitude()) * EARTH_RADII[units];
	}
}
