/*
 * Click handler that compresses the displayed image from the temporary URI into the save URI and
 * closes the activity with the outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valvivio.slic.Activity.DisplayImage;

import java.io.File;

public class SaveImageClickListener implements View.OnClickListener {
    public final DisplayImage activity;

    public SaveImageClickListener(DisplayImage displayImage) {
        activity = displayImage;
    }

    @Override
    public void onClick(View v) {

        boolean result = ImageUtils.compressImage(activity, DisplayImage.getTempUri(activity), DisplayImage.getSaveUri(activity), DisplayImage.getMaxSize(activity));

        if (result) {
            // After a successful compression, the temporary file is deleted if present.
            File f = new File(FileUriUtils.toFilePath(activity, DisplayImage.getTempUri(activity)));
            if (f.exists())
                f.delete();

            Intent returnIntent = new Intent();
            // The caller gets the save URI under the imageURI key.
            returnIntent.putExtra("imageURI", DisplayImage.getSaveUri(activity));
            activity.setResult(Activity.RESULT_OK, returnIntent);
        } else
            activity.setResult(Activity.RESULT_CANCELED, null);
        // Finishes on both outcomes.
        activity.finish();
    }
}
