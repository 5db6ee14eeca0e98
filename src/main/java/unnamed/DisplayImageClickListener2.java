package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.DisplayImage;

import java.io.IOException;

public class DisplayImageClickListener2 implements View.OnClickListener {
    public final DisplayImage displayImage;

    public DisplayImageClickListener2(DisplayImage displayImage) {
        this.displayImage = displayImage;
    }

    @Override
    public void onClick(View v) {
        try {
            // An IOException from rotating is only printed and is never shown to the user.
            DisplayImage.rotateImage(displayImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
