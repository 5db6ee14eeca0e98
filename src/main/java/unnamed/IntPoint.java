/*
 * Holds an integer point, built either from ints or by rounding a PointSample's coordinates, and
 * renders it as text; equality and hashing compare both coordinates by value.
 */
package unnamed;

public class IntPoint {
    public final Integer x;
    public final Integer y;

    public IntPoint(int x, int y) {
        this.x = Integer.valueOf(x);
        this.y = Integer.valueOf(y);
    }

    public IntPoint(PointSample other) {
        // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
        this.x = Integer.valueOf(Math.round(other.x));
        this.y = Integer.valueOf(Math.round(other.y));
    }

    public String toPairString() {
        StringBuilder str = new StringBuilder();
        str.append(this.x);
        // The space goes only before a non-negative y, because a negative y already brings its
        // minus sign as a separator: (3, 4) gives "3 4" and (3, -4) gives "3-4".
        if (this.y.intValue() >= 0) {
            str.append(" ");
        }
        str.append(this.y);
        return str.toString();
    }

    public String differenceString(IntPoint begin) {
        IntPoint result = new IntPoint(this.x.intValue() - begin.x.intValue(), this.y.intValue() - begin.y.intValue());
        return result.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || IntPoint.class != o.getClass()) {
            return false;
        }
        IntPoint intPoint = (IntPoint) o;
        if (!this.x.equals(intPoint.x)) {
            return false;
        }
        return this.y.equals(intPoint.y);
    }

    @Override
    public int hashCode() {
        return (this.x.hashCode() * 31) + this.y.hashCode();
    }

    @Override
    public String toString() {
        return toPairString();
    }
}
