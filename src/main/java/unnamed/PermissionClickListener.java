/*
 * Dialog button listener that dismisses the dialog and asks the fragment's activity for camera and
 * external storage write permissions.
 */
package unnamed;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.valvivio.slic.Fragment.FragmentsenMobile;

public class PermissionClickListener implements DialogInterface.OnClickListener {
    public final FragmentsenMobile activity;

    public PermissionClickListener(FragmentsenMobile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Request code 100 is what the activity's permission result callback receives for this
        // request.
        ActivityCompat.requestPermissions(activity.getActivity(),
                new String[] { Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE }, 100);
    }
}
