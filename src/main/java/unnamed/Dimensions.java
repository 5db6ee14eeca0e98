/*
 * Immutable width and height pair. The three-argument constructor swaps the sides for quarter-turn
 * rotations, and scale and divide return new instances rather than changing this one.
 */
package unnamed;

public class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Any rotation that is not a multiple of 180 swaps the sides: (640, 480, 90) gives 480x640,
     * while (640, 480, 180) keeps 640x480. -90 also swaps, because -90 % 180 is -90.
     */
    public Dimensions(final int width, final int height, final int rotation) {
        // width and height are swapped when rotated by 90 or 270 degrees
        if (rotation % 180 == 0) {
            this.width = width;
            this.height = height;
        } else {
            this.width = height;
            this.height = width;
        }
    }

    public int getHeight() {
        return height;
    }

    /**
     * Products are truncated toward zero: 101 × 0.5 = 50.5 becomes 50.
     */
    public Dimensions scale(final float scale) {
        return new Dimensions((int) (width * scale), (int) (height * scale));
    }

    /**
     * Integer division truncates, so 641 / 2 gives 320; a sample of 0 throws ArithmeticException.
     */
    public Dimensions divide(final int sample) {
        return new Dimensions(width / sample, height / sample);
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        // Produces text such as "640x480".
        return new StringBuilder(9).append(width).append("x").append(height).toString();
    }
}
