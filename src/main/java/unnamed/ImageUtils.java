package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {

    /**
     * Returns a power-of-two sample size. For example, 4000x3000 toward 1024x768: the first loop
     * stops at 2, which gives 3,000,000 pixels against a cap of 1,572,864. The second loop then
     * raises it to 4, reaching 750,000, so the result is 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image within the requested size in both dimensions keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory, so keep increasing
            // the sample size.
            long totalPixels = width * height / (inSampleSize * inSampleSize);

            // Anything more than 2x the requested pixels we'll sample down
            // further.
            final long totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Each pass quarters the pixel estimate while doubling the sample size.
            while (totalPixels > totalReqPixelsCap) {
                inSampleSize *= 2;
                totalPixels /= 4;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Only when either side is below the request is the computed size used as is. Otherwise the
        // computed size applies with a minimum of 2, so 4000x3000 toward 1024x768 decodes at 1000x750.
        if (options.outWidth < reqWidth || options.outHeight < reqHeight) {
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            return bitmap;
        } else {
            options.outWidth = reqWidth;
            options.outHeight = reqHeight;
            options.inSampleSize = Math.max(options.inSampleSize, 2);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            return bitmap;
        }

    }

    public static Uri getImageUri(Context context, String application_id, String title, int mediaType, Boolean tag) {
        // createImageFile may return null, and it is passed straight to FileUriUtils.toUri.
        File file = ImageUtils.createImageFile(application_id,title, mediaType, tag);
        Uri photoURI = FileUriUtils.toUri(context, file);
        return photoURI;
    }

    /**
     * Create a file for saving an image or video
     */
    public static File createImageFile(String application_id, String title, int mediaType, Boolean tag) {

        // Second-resolution stamp. Two files with the same prefix and title made within one second
        // share a name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File file = null;

        // Returns null unless external storage is mounted.
        if ("mounted".equalsIgnoreCase(Environment.getExternalStorageState())) {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), application_id);

            // This location works best if you want the created images to be shared
            // between applications and persist after your app has been uninstalled.

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                return null;
            }

            // 1 is an image (TMPIMG_ when tag is true, IMG_ otherwise) and 2 is a video. Any other
            // value returns null. tag is unboxed, so it must be non-null.
            if (mediaType == 1) {
                if (tag) {
                    file = new File(mediaStorageDir.getPath() + File.separator + "TMPIMG_" + title + timeStamp + "." + "jpg");
                } else {
                    file = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + title + timeStamp + "." + "jpg");
                }
            } else if (mediaType == 2) {
                file = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + "." + "mp4");
            }
        }
        return file;
    }

    /**
     * Files over MaxSize bytes are resampled and re-encoded as JPEG at quality 75. Smaller ones
     * are copied byte for byte. Same URI under the limit writes nothing and returns true.
     */
    public static boolean compressImage(Context context, Uri imgUri, Uri imgCompressedUri, int MaxSize) {
        java.io.OutputStream outStream = null;
        try {

            File f = new File(FileUriUtils.toFilePath(context, imgUri));
            // re-encode the image when the file is larger than the allowed size
            if (f.length() > MaxSize) {
                Bitmap photoBitmap = ImageUtils.decodeSampledBitmap(FileUriUtils.toFilePath(context, imgUri), 1024, 768);

                outStream = context.getContentResolver().openOutputStream(imgCompressedUri);
                photoBitmap.compress(Bitmap.CompressFormat.JPEG, 75, outStream);
            } else if (!imgUri.equals(imgCompressedUri)) {
                outStream = context.getContentResolver().openOutputStream(imgCompressedUri);

                FileChannel src = new FileInputStream(f).getChannel();
                try {
                    // The whole file is mapped and written in a single write call.
                    MappedByteBuffer bbuf = src.map(FileChannel.MapMode.READ_ONLY, 0, f.length());
                    WritableByteChannel rbc = Channels.newChannel(outStream);
                    rbc.write(bbuf);
                } finally {
                    src.close();
                }
            }

        } catch (Exception e) {
            // Any failure toasts and returns false. The finally block still closes the stream.
            Toast.makeText(context, "Error saving image", Toast.LENGTH_LONG).show();
            return false;
        } finally {
            if (outStream != null) {
                try {
                    outStream.flush();
                    outStream.close();
                } catch (Exception ex) {
                    // Ignore
                }
            }
        }
        return true;
    }


}
