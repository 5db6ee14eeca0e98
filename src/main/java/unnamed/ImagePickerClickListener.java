/*
 * Handles a choice in the signature options dialog by comparing the label of the chosen item.
 * "Draw Signature" opens the signature pad for the path, "Choose from Library" records a pending
 * action and opens the gallery, and "Cancel" closes the dialog. Any other label does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class ImagePickerClickListener implements DialogInterface.OnClickListener {

    public final Signature_ImageDetails details;
    public final CharSequence options[];
    public final String path;

    public ImagePickerClickListener(Signature_ImageDetails details, CharSequence[] options,String path) {
        this.details = details;
        this.options = options;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The permission check runs for every choice, including Cancel, but only the library
        // branch uses its result.
        boolean result = PermissionUtils.checkPermission(details.getActivity());
        if (options[which].equals("Draw Signature")) {
            details.showSignaturePad(path);
        } else if (options[which].equals("Choose from Library")) {
            Signature_ImageDetails.setPendingAction(details, "Choose from Library");
            // Without permission the target path is not stored, but the gallery call below still
            // runs.
            if (result) {
                details.signatureTarget = path;
            }
            Signature_ImageDetails.openSignatureGallery(details);
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
