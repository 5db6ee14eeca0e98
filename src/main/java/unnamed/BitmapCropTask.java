/*
 * Crops an image off the UI thread and delivers the outcome to a crop view. The constructor used
 * decides the source: an in-memory bitmap or a content Uri. The crop is then either returned as a
 * bitmap or written to a save Uri. doInBackground packs the outcome, including any exception, into
 * a CropResult. onPostExecute hands that result to the view if the view still exists; otherwise it
 * recycles any unclaimed bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

public final class BitmapCropTask extends AsyncTask<Void, Void, BitmapCropTask.CropResult> {

    /**
     * Held weakly so a pending task does not by itself keep the view reachable.
     */
    public final WeakReference<CropImageView> viewRef;
    public final Bitmap bitmap;
    public final Context context;
    public final Uri sourceUri;
    public final Uri saveUri;
    public final float[] points;
    public final int orgWidth;
    public final int orgHeight;
    public final int rotation;
    public final int reqWidth;
    public final int reqHeight;
    public final boolean flipHorizontally;
    public final int maxWidth;
    public final int saveQuality;
    public final Bitmap.CompressFormat saveFormat;
    public final int maxHeight;

    public BitmapCropTask(CropImageView imageView, Bitmap bitmap, float[] points, int degreesRotated, boolean flipHorizontally, int maxWidth, int maxHeight, Uri saveUri, Bitmap.CompressFormat saveCompressFormat, int saveCompressQuality) {

        this.viewRef = new WeakReference<>(imageView);
        this.context = imageView.getContext();
        this.bitmap = bitmap;
        this.points = points;
        // Bitmap source: sourceUri stays null so doInBackground takes the bitmap branch, and the
        // size fields below, unused on that path, are zero.
        this.sourceUri = null;
        this.rotation = degreesRotated;
        this.flipHorizontally = flipHorizontally;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.saveUri = saveUri;
        this.saveFormat = saveCompressFormat;
        this.saveQuality = saveCompressQuality;
        this.reqWidth = 0;
        this.reqHeight = 0;
        this.orgWidth = 0;
        this.orgHeight = 0;
    }

    public BitmapCropTask(CropImageView imageView, Uri sourceUri, float[] points, int degreesRotated, int orgWidth, int orgHeight, boolean flipHorizontally, int maxWidth, int maxHeight, int reqWidth, int reqHeight, Uri saveUri, Bitmap.CompressFormat saveCompressFormat, int saveCompressQuality) {

        this.viewRef = new WeakReference<>(imageView);
        this.context = imageView.getContext();
        this.sourceUri = sourceUri;
        this.points = points;
        this.rotation = degreesRotated;
        this.flipHorizontally = flipHorizontally;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.orgWidth = orgWidth;
        this.orgHeight = orgHeight;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.saveUri = saveUri;
        this.saveFormat = saveCompressFormat;
        this.saveQuality = saveCompressQuality;
        // Uri source: bitmap stays null, and the original and requested sizes go to the
        // decode-and-crop call.
        this.bitmap = null;
    }

    @Override
    public BitmapCropTask.CropResult doInBackground(Void... params) {
        try {
            // A task cancelled before it starts yields no result, and onPostExecute ignores a null
            // result.
            if (isCancelled()) {
                return null;
            }

            Bitmap cropBitmap = null;
            // The Uri is checked first, though each constructor sets only one of the two sources.
            if (this.sourceUri != null) {
                cropBitmap = BitmapUtils.cropBitmapFromUri(
                        this.context,
                        this.sourceUri,
                        this.points,
                        this.rotation,
                        this.orgWidth,
                        this.orgHeight,
                        this.flipHorizontally,
                        this.maxWidth,
                        this.maxHeight,
                        this.reqWidth,
                        this.reqHeight);
            } else if (this.bitmap != null) {
                cropBitmap = BitmapUtils.cropBitmap(
                        this.bitmap,
                        this.points,
                        this.rotation,
                        this.flipHorizontally,
                        this.maxWidth,
                        this.maxHeight);
            }

            // Without a save target, the cropped bitmap itself is the result and stays alive for
            // the view.
            if (this.saveUri == null) {
                return new BitmapCropTask.CropResult(cropBitmap);
            }
            BitmapUtils.saveBitmap(this.context, cropBitmap, this.saveUri, this.saveFormat, this.saveQuality);
            // After saving, the bitmap memory is released and the result carries only the save
            // Uri.
            cropBitmap.recycle();
            return new BitmapCropTask.CropResult(this.saveUri);
        } catch (Exception e) {
            // Any exception from decoding, cropping or saving becomes an error result, and hasUri
            // records whether a save was requested.
            return new BitmapCropTask.CropResult(e, this.saveUri != null);
        }
    }

    @Override
    public void onPostExecute(BitmapCropTask.CropResult result) {
        if (result != null) {
            // Tracks whether the view was handed the result, and with it any bitmap it holds.
            boolean completeCalled = false;
            if (!isCancelled()) {
                CropImageView imageView = this.viewRef.get();
                if (imageView != null) {
                    completeCalled = true;
                    imageView.a(result);
                }
            }

            // If the task was cancelled or the view is gone, nothing else holds the cropped
            // bitmap, so it is recycled here; saved and failed results carry no bitmap.
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }

        }
    }

    /**
     * Each constructor sets at most one of bitmap, uri or error.
     */
    public static final class CropResult {
        public final Bitmap bitmap;
        public final Uri uri;
        public final Exception error;
        public final boolean hasUri;

        public CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.uri = null;
            this.error = null;
            this.hasUri = false;
        }

        public CropResult(Uri uri) {
            this.bitmap = null;
            this.uri = uri;
            this.error = null;
            this.hasUri = true;
        }

        /**
         * For failures, hasUri still reports whether a save Uri was requested, while uri itself
         * stays null.
         */
        public CropResult(Exception error, boolean hasUri) {
            this.bitmap = null;
            this.uri = null;
            this.error = error;
            this.hasUri = hasUri;
        }
    }
}
