package unnamed;

public class ScaleTypeSwitchMap2 {
    /**
     * Indexed by ImageScaleType ordinal; a constant missing at runtime leaves its slot at 0
     * instead of failing class load.
     */
    public static final int[] $SwitchMap$unnamed$ImageScaleType = new int[ImageScaleType.values().length];

    static {
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.FIT_INSIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ImageScaleType[ImageScaleType.CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
