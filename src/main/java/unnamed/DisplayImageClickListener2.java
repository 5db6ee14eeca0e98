package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.DisplayImage;


public class DisplayImageClickListener2 implements View.OnClickListener {
    public final DisplayImage displayImage;

    public DisplayImageClickListener2(DisplayImage displayImage) {
        this.displayImage = displayImage;
    }

    @Override
    public void onClick(View v) {
        displayImage.rotateImage();
    }
}
