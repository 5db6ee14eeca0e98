/*
 * Static table from BaseSliderView.ScaleType ordinals to case numbers: Fit maps to 1, CenterCrop
 * to 2 and CenterInside to 3, and any other constant stays 0.
 */
package unnamed;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

// Maps ScaleType ordinals to switch case indexes.
public class ScaleTypeSwitchMap {
    public static final int[] $SwitchMap$com$daimajia$slider$library$SliderTypes$BaseSliderView$ScaleType = new int[BaseSliderView.ScaleType.values().length];

    static {
        try {
            // If the library's enum lacks a constant at run time, the NoSuchFieldError is caught,
            // class setup still completes, and that slot stays 0.
            $SwitchMap$com$daimajia$slider$library$SliderTypes$BaseSliderView$ScaleType[BaseSliderView.ScaleType.Fit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daimajia$slider$library$SliderTypes$BaseSliderView$ScaleType[BaseSliderView.ScaleType.CenterCrop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daimajia$slider$library$SliderTypes$BaseSliderView$ScaleType[BaseSliderView.ScaleType.CenterInside.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
