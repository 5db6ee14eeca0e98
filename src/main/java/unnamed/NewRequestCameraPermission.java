package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.valvivio.slic.request.FragmentNewRequest;

/**
 * Camera permission step of FragmentNewRequest, in the style of StoragePermissionHelper: once
 * storage is granted the camera opens, or the camera permission is asked for with code 11.
 */
public final class NewRequestCameraPermission {

    public static void proceedWithPermissionCheck(FragmentNewRequest fragment) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fragment.openCamera();
        } else {
            // Request code 11 must match the case in FragmentNewRequest.onRequestPermissionsResult.
            fragment.requestPermissions(CameraPermissionHelper.CAMERA_PERMISSIONS, 11);
        }
    }

    public static void onRequestPermissionsResult(FragmentNewRequest fragment, int requestCode, int[] grantResults) {
        if (requestCode == 11 && CameraPermissionHelper.granted(grantResults)) {
            proceedWithPermissionCheck(fragment);
        }
    }
}
