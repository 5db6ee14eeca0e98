/*
 * On click, opens the photo chooser if camera permission is already held. Otherwise it either
 * shows a rationale prompt or asks for camera and storage permissions.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentsenMobile;

public class CameraPermissionClickListener4 implements View.OnClickListener {
    public final FragmentsenMobile fragment;

    public CameraPermissionClickListener4(FragmentsenMobile fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only CAMERA is checked here, so a granted camera permission alone goes straight to the
        // chooser, even though storage is requested alongside it.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // True when the user denied the permission before without choosing not to be asked
            // again; in that case the fragment explains the need instead of requesting.
            if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(),
                    Manifest.permission.CAMERA)) {
                FragmentsenMobile.promptCameraRationale(fragment);
            } else {
                // The result arrives later through the permission callback with request code 100,
                // so this path does not open the chooser itself.
                ActivityCompat.requestPermissions(fragment.getActivity(),
                        new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        100);
            }
        } else {
            FragmentsenMobile.openPhotoChooser(fragment);
        }
    }
}
