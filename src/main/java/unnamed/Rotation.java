/*
 * Four named rotations, each paired with a fixed angle in degrees.
 */
package unnamed;

public enum Rotation {
    DEFAULT(-90), LEFT(180), RIGHT(0), BOTTOM(90);
    public int degrees;
    private Rotation(int deg){
        this.degrees=deg;
    }

    public int getDegrees() {
        return degrees;
    }
}
