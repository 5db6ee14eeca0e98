/*
 * Dialog click handler for the photo choice: it resets the fragment's capture status to "N",
 * matches the chosen option's label, records it on the fragment, and then calls either the
 * fragment's capture-permission request or its gallery picker.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentsenMobile;

public class PhotoOptionDialogListener implements DialogInterface.OnClickListener {

    public final FragmentsenMobile fragment;
    public final CharSequence[] options;

    public PhotoOptionDialogListener(FragmentsenMobile fragment, CharSequence[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.captureStatus = "N";
        // Options are matched by exact text, so the labels passed in must equal these strings; any
        // other label only resets the status.
        if (options[which].equals("Take Photo")) {
            FragmentsenMobile.setImageData(fragment, "Take Photo");
            fragment.requestCapturePermission();
        } else if (options[which].equals("Choose from Library")) {
            FragmentsenMobile.setImageData(fragment, "Choose from Library");
            FragmentsenMobile.openGalleryPicker(fragment);
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }

    }

}
