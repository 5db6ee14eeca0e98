package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentsenAddress;

/**
 * "DONT ALLOW" of the camera permission alert of the address change screen: closes the dialog
 * and the hosting activity, as DialogFinishClickListener does for the mobile change screen.
 */
public class CameraPermissionDenyListener implements DialogInterface.OnClickListener {

    public final FragmentsenAddress fragment;

    public CameraPermissionDenyListener(FragmentsenAddress fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.getActivity().finish();
    }
}
