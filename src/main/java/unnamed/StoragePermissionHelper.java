package unnamed;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.valvivio.slic.Activity.ProfileActivity;

/**
 * Helper class for requesting the {@link android.Manifest.permission#WRITE_EXTERNAL_STORAGE} permission.
 */
public final class StoragePermissionHelper {

    /**
     * Permissions requested by this helper.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Check to see we have the necessary permissions for this app, and ask for them if we don't.
     */
    public static void requestStoragePermission(ProfileActivity activity) {
        // When the permission is already held, the camera opens at once without a request.
        if (PermissionChecks.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.openCamera();
        } else {
            // Request code 0 must match the check in onPermissionResult.
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS,
                    0);
        }
    }

    public static void onPermissionResult(ProfileActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            // The result is honoured when the target SDK is 23 or higher or the permission is
            // already held.
            if ((PermissionChecks.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M) || PermissionChecks.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
                // The camera opens only if the grant results pass verification.
                if (PermissionChecks.verifyPermissions(grantResults)) {
                    activity.openCamera();
                }
            }
        }
    }
}
