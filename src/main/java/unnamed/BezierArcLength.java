/*
 * Approximates the length of a cubic Bezier curve: setPoints stores four points, cubicBezier
 * evaluates one coordinate of the curve at parameter t, and arcLength sums straight chords between
 * sampled points.
 */
package unnamed;

public class BezierArcLength {
	public PointSample startPoint, controlPoint1, controlPoint2, endPoint;

	public double cubicBezier(float t, float startValue, float p1, float p2,
			float endValue) {
		return startValue * (1.0 - t) * (1.0 - t) * (1.0 - t) + 3.0 * p1 * (1.0 - t)
				* (1.0 - t) * t + 3.0 * p2 * (1.0 - t) * t * t + endValue * t * t * t;
	}

	public float arcLength() {
		double prevX = 0, prevY = 0;
		float arcLength = 0;

		// Eleven samples at t = 0, 0.1, ..., 1.0 give ten chords, and a chord is never longer than
		// the curve it spans; setPoints must have run first, or the point fields are null.
		for (int i = 0; i <= 10; i++) {
			double x = cubicBezier((float) i / 10, startPoint.x,
					controlPoint1.x, controlPoint2.x, endPoint.x);
			double y = cubicBezier((float) i / 10, startPoint.y,
					controlPoint1.y, controlPoint2.y, endPoint.y);

			// The first sample only seeds prevX and prevY; if all four points are equal, every
			// chord is 0 and so is the result.
			if (i > 0) {
				double a = x - prevX;
				double b = y - prevY;
				arcLength += Math.sqrt(a * a + b * b);
			}

			prevX = x;
			prevY = y;
		}

		return arcLength;
	}

	public BezierArcLength setPoints(PointSample startPoint,
			PointSample controlPoint1, PointSample controlPoint2,
			PointSample endPoint) {
		this.startPoint = startPoint;
		this.controlPoint1 = controlPoint1;
		this.controlPoint2 = controlPoint2;
		this.endPoint = endPoint;

		return this;
	}
}
