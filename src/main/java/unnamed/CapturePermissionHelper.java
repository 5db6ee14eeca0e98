package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.valvivio.slic.Fragment.FragmentsenMobile;

/**
 * Asks for the camera permission for the photo of the mobile change request letter and starts
 * the capture once it is held (request code 11, answered in
 * FragmentsenMobile.onRequestPermissionsResult).
 */
public final class CapturePermissionHelper {

    public static void requestCapture(FragmentsenMobile fragment) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            fragment.startCapture();
        } else {
            fragment.requestPermissions(CameraPermissionHelper.CAMERA_PERMISSIONS, 11);
        }
    }

    public static void onRequestPermissionsResult(FragmentsenMobile fragment, int requestCode, int[] grantResults) {
        if (requestCode == 11 && CameraPermissionHelper.granted(grantResults)) {
            fragment.startCapture();
        }
    }
}
