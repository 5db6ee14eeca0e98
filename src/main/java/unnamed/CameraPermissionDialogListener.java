/*
 * Dialog button handler that closes the dialog and then asks the system for camera and
 * external-storage write permissions for the profile activity. It uses request code 100, which the
 * activity's permission callback can match.
 */
package unnamed;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.valvivio.slic.Activity.ProfileActivity;

public class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    public final ProfileActivity activity;

    public CameraPermissionDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }
}
