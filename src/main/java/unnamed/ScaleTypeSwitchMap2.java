package unnamed;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public class ScaleTypeSwitchMap2 {
    /**
     * Indexed by ViewScaleType ordinal; a constant missing at runtime leaves its slot at 0
     * instead of failing class load.
     */
    public static final int[] $SwitchMap$com$nostra13$universalimageloader$core$assist$ViewScaleType = new int[ViewScaleType.values().length];

    static {
        try {
            $SwitchMap$com$nostra13$universalimageloader$core$assist$ViewScaleType[ViewScaleType.FIT_INSIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$nostra13$universalimageloader$core$assist$ViewScaleType[ViewScaleType.CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
