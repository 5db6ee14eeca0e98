/*
 * Six named image scale modes, in a fixed declaration order.
 */
package unnamed;

public enum ImageScaleMode {

    NONE,
    NONE_SAFE,
    IN_SAMPLE_POWER_OF_2,
    IN_SAMPLE_INT,
    EXACTLY,
    EXACTLY_STRETCHED;
}
