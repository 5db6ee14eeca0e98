/*
 * On click, runs the profile activity's camera action once camera permission is granted; otherwise
 * shows a rationale alert or asks for permission.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.valvivio.slic.Activity.ProfileActivity;

public class CameraPermissionClickListener5 implements android.view.View.OnClickListener {
    public final ProfileActivity activity;

    public CameraPermissionClickListener5(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {

        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {


            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {

                ProfileActivity.showCameraAlertFor(activity);
            } else {


                // Asks for camera and external-storage write together under request code 100, so
                // the permission result arrives tagged with 100.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);

            }

        } else {
            // Permission is already held, so the clicked view goes straight to the activity.
            activity.getOpen(v);


        }
    }
}
