/*
 * Handles a choice in the photo-source dialog. The chosen label is recorded as the pending action
 * before the permission check. If PermissionUtils has to request storage access, the choice is
 * therefore still known when the permission result arrives. When access is already granted, the
 * camera or gallery opens at once.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

/**
 * The "Add Photo!" choices for the life assured's and proposer's photos: camera, gallery or
 * cancel. Without the storage permission the choice waits for onRequestPermissionsResult (123).
 */
public class PhotoOptionsClickListener implements DialogInterface.OnClickListener {
    public final Signature_ImageDetails details;
    public final CharSequence[] items;

    public PhotoOptionsClickListener(Signature_ImageDetails details, CharSequence[] items) {
        this.details = details;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Matching is by label text, so the entries in items must be exactly these strings; any
        // other label does nothing and leaves the dialog open.
        if (items[which].equals("Take Photo")) {
            Signature_ImageDetails.setPendingAction(details, "Take Photo");
            if (PermissionUtils.checkPermission(details.getActivity()))
                Signature_ImageDetails.launchCamera(details);
        } else if (items[which].equals("Choose from Library")) {
            Signature_ImageDetails.setPendingAction(details, "Choose from Library");
            if (PermissionUtils.checkPermission(details.getActivity()))
                Signature_ImageDetails.launchGallery(details);
        } else if (items[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
