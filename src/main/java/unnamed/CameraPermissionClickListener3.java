/*
 * Dialog button handler that first dismisses the dialog and then asks the system for camera and
 * external-storage write permission on behalf of the fragment's activity.
 */
package unnamed;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.valvivio.slic.request.FragmentNewRequest;

public class CameraPermissionClickListener3 implements DialogInterface.OnClickListener {

    public final FragmentNewRequest fragment;

    public CameraPermissionClickListener3(FragmentNewRequest fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The grant result arrives in that activity's onRequestPermissionsResult with request code
        // 100, so the handling code there must check the same value.
        ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }
}
