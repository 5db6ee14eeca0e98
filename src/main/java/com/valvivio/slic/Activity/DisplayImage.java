/*
 * Previews and edits an image in place before it is saved elsewhere. The working file comes in as
 * tempUri, with a destination saveUri, target size and size limit, either from the launching
 * intent's extras or from saved state. Rotation reads the working image, rotates it 90 degrees,
 * writes it back as JPEG and refreshes the view. Cropping hands the same Uri to an external crop
 * activity as both input and output, then redraws when it returns OK. The save button's listener
 * receives the activity and reads saveUri and maxSize through the static getters.
 */
package com.valvivio.slic.Activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.valvivio.slic.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.DisplayImageClickListener;
import unnamed.DisplayImageClickListener2;
import unnamed.SaveImageClickListener;

public class DisplayImage extends AppCompatActivity {
    public ImageView previewImage;
    public ImageButton cropButton, rotateButton, saveButton;

    /**
     * Working copy edited in place: rotate and crop both write back to this Uri, and the preview
     * always shows it.
     */
    public Uri tempUri;
    public Uri saveUri;
    /**
     * Holds 0, 90, 180 or 270. It advances only after a rotated image is written successfully.
     */
    public int rotationAngle;
    /**
     * Defaults, replaced by the "width" and "height" extras, which fall back to these same values.
     */
    public int targetWidth = 1024, targetHeight = 768;
    public String tempUriPath;
    /**
     * Falls back to 100 * 1024 = 102400 when neither the intent nor the saved state supplies
     * "MaxSize".
     */
    public int maxSize;

    public static void performCrop(DisplayImage activity) {
        activity.startCrop();
    }

    public static void performRotate(DisplayImage activity) {
        activity.rotateImage();
    }

    public static Uri getTempUri(DisplayImage activity) {
        return activity.tempUri;
    }

    public static Uri getSaveUri(DisplayImage activity) {
        return activity.saveUri;
    }

    public static int getMaxSize(DisplayImage activity) {
        return activity.maxSize;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_image);

        previewImage = (ImageView) findViewById(R.id.CaptureImage);

        cropButton = (ImageButton) findViewById(R.id.cropbutton);
        rotateButton = (ImageButton) findViewById(R.id.rotatebutton);
        saveButton = (ImageButton) findViewById(R.id.savebutton);
        Intent intent = getIntent();

        // Intent extras are checked first. When the launching intent carries extras, the
        // saved-state branch is not used and rotationAngle keeps its default of 0.
        if (intent != null && intent.getExtras() != null) {
            // On Fresh start
            tempUri = (Uri) intent.getExtras().get("tempURI");
            saveUri = (Uri) intent.getExtras().get("saveURI");
            targetWidth = intent.getIntExtra("width", 1024);
            targetHeight = intent.getIntExtra("height", 768);
            tempUriPath = intent.getExtras().getString("tempURI");
            maxSize = intent.getIntExtra("MaxSize", 100 * 1024);
        } else if (savedInstanceState != null) {
            // Restoring saved state
            rotationAngle = savedInstanceState.getInt("ANGLE");
            // Saved state holds whole Uri strings, so these Uris are parsed back with their
            // scheme.
            tempUri = Uri.parse(savedInstanceState.getString("tempURI"));
            saveUri = Uri.parse(savedInstanceState.getString("saveURI"));
            targetWidth = savedInstanceState.getInt("width");
            targetHeight = savedInstanceState.getInt("height");
            tempUriPath  = savedInstanceState.getString("tempURI");
            // The default covers saved state that lacks the key.
            maxSize = savedInstanceState.getInt("MaxSize" , 100 * 1024);
        } else {
            finish();
        }

        // Runs after every branch, drawing whatever tempUri now points to.
        updateImageView();

        cropButton.setOnClickListener(new DisplayImageClickListener(this));

        rotateButton.setOnClickListener(new DisplayImageClickListener2(this));

        saveButton.setOnClickListener(new SaveImageClickListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uris are stored as strings here; the restore branch in onCreate parses them back with
        // Uri.parse.
        outState.putInt("ANGLE", rotationAngle);
        outState.putString("tempURI", tempUri.toString());
        outState.putString("saveURI", saveUri.toString());
        outState.putInt("width", targetWidth);
        outState.putInt("height", targetHeight);
        outState.putInt("MaxSize", maxSize);
        super.onSaveInstanceState(outState);
    }

    /**
     * A multiple of 360 returns the same Bitmap object. Otherwise it returns a new bitmap rotated
     * about its centre with filtering. A 1024x768 input turned 90 degrees comes out 768x1024,
     * because the output takes the rotated bounds.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix mat = new Matrix();
        mat.postRotate(degrees, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
        return outputBitmap;
    }

    /**
     * Treats the Uri's path as a file path. It deletes any existing file, then writes a fresh
     * JPEG. It returns true after the stream closes, or shows a toast and returns false on any
     * exception.
     */
    public final boolean saveBitmap(Bitmap bmp, Uri dest) {
        String srcUri = dest.getPath();
        Toast.makeText(getApplicationContext(), "File uri:" + srcUri, Toast.LENGTH_LONG).show();
        if (bmp == null) {
            Toast.makeText(getApplicationContext(), "invalid bitmap", Toast.LENGTH_LONG).show();
        }
        File f = new File(srcUri);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                // Quality 75 is lossy, and each rotation reads and re-encodes the previous output.
                bmp.compress(Bitmap.CompressFormat.JPEG, 75, out);
                out.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws. The
                // outer catch then returns false.
                out.close();
            }
            return true;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error saving image", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public final void startCrop() {
        try {
            // Not every device offers this crop action, so the query below checks for a handler
            // before launching.
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.putExtra("scale", true);
            cropIntent.setDataAndType(tempUri, "image/*");
            // Output goes to the input Uri, so a completed crop overwrites the working file that
            // the preview reads.
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities( cropIntent, 0);
            int size = 0;
            if((size = resInfoList.size()) == 0) {
                Toast.makeText(this,"Can not find image crop app", Toast.LENGTH_SHORT).show();
                return;
            }else {
                Intent i = Intent.createChooser(cropIntent, "Crop using");
                // Request code 2 is the value onActivityResult matches to redraw after cropping.
                startActivityForResult(i, 2);
            }
        } catch (Exception e) {
            Toast.makeText(this, "docrop exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final void rotateImage() {
        try {
            // Reads the current working file, so repeated presses build on the last saved
            // rotation.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), tempUri);
            bitmap = rotateBitmap(bitmap, 90);
            if (saveBitmap(bitmap, tempUri)) {
                rotationAngle += 90;
                // Keeps the angle in range: 270 + 90 = 360 becomes 0.
                rotationAngle %= 360;
            }
            // Refreshes even when saving failed, showing the unchanged file.
            updateImageView();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error reading image", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error reading image", Toast.LENGTH_SHORT).show();
        }
    }

    public final void updateImageView() {
        ImageView image = previewImage;
        // ImageView ignores setImageURI with an equal Uri, so clearing it first forces a reload of
        // the rewritten file.
        image.setImageURI(null);
        image.setImageURI(tempUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK returns early, for every request code.
        if (resultCode != RESULT_OK) return;

        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                }
            }
            // Redraws the preview after the crop activity wrote into tempUri.
            ImageView image = previewImage;
            image.setImageURI(null);
            image.setImageURI(tempUri);
        }
    }
}
