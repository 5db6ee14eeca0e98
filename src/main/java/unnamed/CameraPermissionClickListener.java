/*
 * Dialog button handler that closes the dialog, then requests camera and external-storage write
 * permission for the fragment's activity.
 */
package unnamed;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.valvivio.slic.Fragment.FragmentsenAddress;

public class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    public final FragmentsenAddress fragment;

    public CameraPermissionClickListener(FragmentsenAddress fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        // Request code 100 is passed back to the activity's permission result callback.
        ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }
}
