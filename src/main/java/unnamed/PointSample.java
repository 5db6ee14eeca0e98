/*
 * Mutable point with a time: set stores the coordinates and the current wall-clock milliseconds.
 * speedTo divides the distance to another sample by the time between the two samples. For (0,0) at
 * t=1000 and (3,4) at t=1500, the speed is 5/500 = 0.01 per millisecond.
 */
package unnamed;

public class PointSample
{
    public float x;
    public long timeMillis;
    public float y;

    public PointSample()
    {

    }

    public float distanceTo(PointSample other)
    {
        float distance = (float) Math.sqrt(Math.pow(other.x - this.x, 2) + Math.pow(other.y - this.y, 2));
        return distance;
    }

    public PointSample set(float x, float y)
    {
        this.x = x;
        this.y = y;
        this.timeMillis = System.currentTimeMillis();

        return this;
    }

    public float speedTo(PointSample other)
    {
        float speed = distanceTo(other) / (this.timeMillis - other.timeMillis);
        // NaN check
        if(speed != speed)
            speed = 0;
        return speed;
    }
}
