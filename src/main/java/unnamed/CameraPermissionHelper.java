/*
 * Puts the address proof camera behind the CAMERA runtime permission. requestPermission opens the
 * camera at once if the permission is already held and asks for it otherwise. The fragment's
 * permission callback must pass its results to onRequestPermissionsResult, which opens the camera
 * after a full grant. CapturePermissionHelper reuses CAMERA_PERMISSIONS and granted.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.valvivio.slic.Fragment.FragmentsenAddress;

/**
 * Asks for the camera permission for the address proof photo and opens the camera once it is
 * held (request code 11, answered in FragmentsenAddress.onRequestPermissionsResult).
 */
public final class CameraPermissionHelper {

    /**
     * Shared so both camera helpers ask for the same single permission.
     */
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    public static void requestPermission(FragmentsenAddress fragment) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            fragment.openCamera();
        } else {
            fragment.requestPermissions(CAMERA_PERMISSIONS, 11);
        }
    }

    public static void onRequestPermissionsResult(FragmentsenAddress fragment, int requestCode, int[] grantResults) {
        if (requestCode == 11 && granted(grantResults)) {
            fragment.openCamera();
        }
    }

    /**
     * True only when there is at least one result and every entry is PERMISSION_GRANTED; an empty
     * array, which Android delivers when a request is interrupted, counts as refused.
     */
    public static boolean granted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
