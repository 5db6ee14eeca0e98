package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.DisplayImage;

public class DisplayImageClickListener implements View.OnClickListener{
    public final DisplayImage displayImage;

    public DisplayImageClickListener(DisplayImage d){
        this.displayImage = d;
    }

    @Override
    public void onClick(View v) {
        // Starts the crop of the held activity. The clicked view is not used.
        DisplayImage.performCrop(displayImage);
    }
}
