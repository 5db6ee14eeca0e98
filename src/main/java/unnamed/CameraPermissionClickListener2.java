package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentsenAddress;

/**
 * On click, opens the photo choice dialog if camera permission is held, otherwise explains or
 * requests it.
 */
public class CameraPermissionClickListener2 implements View.OnClickListener {
    public final FragmentsenAddress fragment;
    public CameraPermissionClickListener2(FragmentsenAddress fragment){
        this.fragment = fragment;
    }

    /**
     * Only CAMERA is checked, but the request also asks for WRITE_EXTERNAL_STORAGE. Request code
     * 100 must match the activity's permission result handler.
     */
    @Override
    public void onClick(View v) {
        // Permission is not granted
        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(),
                    Manifest.permission.CAMERA)) {
                // Show an explanation to the user
                FragmentsenAddress.callShowCameraPermissionDialog(fragment);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(fragment.getActivity(),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
            }
        } else {
            // Reached only when camera is already granted; storage permission is not checked on
            // this path.
            FragmentsenAddress.callShowPhotoChoiceDialog(fragment);
            // Permission has already been granted
        }
    }
}
