/*
 * Handler that advances the slider to its next position on every message, whatever the message's
 * contents.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.daimajia.slider.library.SliderLayout;

public class SliderHandler extends Handler {
    public final SliderLayout slider;

    public SliderHandler(SliderLayout sliderLayout) {
        slider = sliderLayout;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        slider.moveNextPosition(true);
    }
}
