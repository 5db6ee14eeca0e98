package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

/**
 * Task for loading of image from given URI.<br>
 * The image is down-sampled to the display size and rotated if required.
 */
public final class BitmapCropTask2 extends AsyncTask<Void, Void, BitmapCropTask2.CropResult> {

    /**
     * Use a WeakReference so the CropImageView can still be garbage collected.
     */
    public final WeakReference<CropImageView> viewRef;

    /**
     * The Android URI of the image to load
     */
    public final Uri uri;

    /**
     * The context of the crop image view widget used for loading of bitmap by Android URI.
     */
    public final Context context;

    /**
     * The requested size for down-sampling: the display size adjusted for density.
     */
    public final int sampleHeight;
    public final int sampleWidth;

    /**
     * Load bitmap task constructor.
     *
     * @param view        the image view to get the image from
     * @param uri         the Android URI of the image to load
     */
    public BitmapCropTask2(CropImageView view,  Uri uri) {
        this.uri = uri;
        viewRef = new WeakReference<>(view);
        // Read once here so the background work does not need the view, which may be collected by
        // then.
        context = view.getContext();

        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        // Shrinks the target on dense screens: 1080x1920 pixels at density 3 gives 360x640;
        // density 1 or below keeps the pixel size.
        double densityAdj = metrics.density > 1 ? 1 / metrics.density : 1;
        sampleWidth = (int) (metrics.widthPixels * densityAdj);
        sampleHeight = (int) (metrics.heightPixels * densityAdj);
    }

    /**
     * The Android URI that this task is currently loading.
     */
    public Uri getUri() {
        return uri;
    }


    /**
     * Load the image in background thread:<br>
     * - Decode (down-sample) image from URI.<br>
     * - Rotate the image if required.<br>
     */
    @Override
    public CropResult doInBackground(Void... params) {
        try {
            // Cancellation is checked before each costly step; a cancelled task returns null,
            // which onPostExecute ignores.
            if (!isCancelled()) {
                BitmapHelper.SampleResult sampleResult = BitmapHelper.decodeSampled(this.context, this.uri, sampleWidth, sampleHeight);
                if (!isCancelled()) {
                    BitmapHelper.DecodeResult rotateResult = BitmapHelper.rotate(sampleResult.bitmap, this.context, this.uri);
                    return new CropResult(this.uri, rotateResult.bitmap, sampleResult.sampleSize, rotateResult.degrees);
                }
            }
            return null;
        } catch (Exception e) {
            // Failures come back as a result carrying the error rather than escaping the
            // background thread.
            return new CropResult(this.uri, e);
        }
    }

    /**
     * Once complete, pass the result to the CropImageView if it still exists, else recycle the bitmap.
     */
    @Override
    public void onPostExecute(CropResult result) {
        // A bitmap not handed to a live, uncancelled view is recycled here so its memory is
        // released right away.
        boolean completeCalled = false;
        if (result != null) {
            if (!isCancelled()) {
                CropImageView view = viewRef.get();
                if (view != null) {
                    completeCalled = true;
                    view.a(result);
                }
            }
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    /**
     * The result of BitmapCropTask2 async loading.
     */
    public static final class CropResult {

        /**
         * The original URI that was used for loading.
         */
        public final Uri  uri;

        /**
         * The loaded bitmap.
         */
        public final Bitmap bitmap;

        /**
         * The down-sample sample size used to load the bitmap.
         */
        public final int sampleSize;

        /**
         * The rotation degrees used to rotate the loaded bitmap.
         */
        public final int rotation;

        /**
         * The error that occurred during async bitmap loading.
         */
        public final Exception error;

        /**
         * Success form: error is always null.
         */
        public CropResult(Uri uri,  Bitmap bitmap, int sampleSize, int rotateDegrees) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
            this.rotation = rotateDegrees;
            this.error = null;
        }

        /**
         * Failure form: bitmap is null, sample size and rotation are 0, and a non-null error marks
         * the failure.
         */
        public CropResult(Uri uri,  Exception error) {
            this.uri = uri;
            this.bitmap = null;
            this.sampleSize = 0;
            this.rotation = 0;
            this.error = error;
        }
    }
}
