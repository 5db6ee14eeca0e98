/*
 * Forwards the crop overlay's callback to CropImageView's static method a, passing the flag
 * through.
 */
package unnamed;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropOverlayView;

public class CropOverlayListener implements CropOverlayView.a {
    public final CropImageView cropImageView;

    public CropOverlayListener(CropImageView cropImageView) {
        this.cropImageView = cropImageView;
    }

    @Override
    public void a(boolean initializedCropWindow) {
        // The flag is passed unchanged as the second argument, and the third argument is always
        // true.
        CropImageView.a(cropImageView, initializedCropWindow, true);
    }
}
