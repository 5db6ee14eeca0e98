/*
 * Integer span described by a start and a length.
 */
package unnamed;

public class IntRange {
    public int start, length;

    public IntRange() {
        this(0, 0);
    }

    public IntRange(final int start, final int length) {
        this.start = start;
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public boolean contains(final int index) {
        return index >= getStart() && index <= getEnd();
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        // The end is inclusive: start 3 and length 4 give 6, so contains accepts 3 to 6, while
        // length 0 contains nothing.
        return getStart() + getLength() - 1;
    }
}
