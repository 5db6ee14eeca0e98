/*
 * Click handler that rotates the image in the DisplayImage activity through that class's static
 * performRotate helper.
 */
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
        // Rotating catches its own IOException and shows a toast.
        DisplayImage.performRotate(displayImage);
    }
}
