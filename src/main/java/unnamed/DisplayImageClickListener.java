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
        // Calls startCrop on the held activity. The clicked view is not
        // used.
        displayImage.startCrop();
    }
}
