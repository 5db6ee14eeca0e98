/*
 * Popup item handler for choosing a profile photo: one item prepares URIs and opens the gallery
 * picker, the other asks for storage permission; any other id does nothing.
 */
package unnamed;

import android.content.Intent;

import com.valvivio.slic.Activity.ProfileActivity;

public class ProfilePhotoChooserListener implements ActionPopup.OnItemSelectedListener {
    public final ProfileActivity activity;

    public ProfilePhotoChooserListener(ProfileActivity profileActivity) {
        activity = profileActivity;
    }

    @Override
    public void onItemSelected(ActionPopup actionPopup, int position, int id) {
        Intent intent = new Intent();
        switch (id) {
            // pick from gallery
            case 115:
                // Both URIs are stored statically on ProfileActivity before the picker starts, and
                // the two calls differ only in their last flag.
                ProfileActivity.saveUri = ImageUtils.getImageUri(
                        activity, "MNova", "MNPERS_", 1, false
                );
                ProfileActivity.tempUri = ImageUtils.getImageUri(
                        activity, "MNova", "MNPERS_", 1, true
                );
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // The request code equals the item id, 115.
                activity.startActivityForResult(intent, 115);
                break;
            // take with camera
            case 114:
                activity.requestStoragePermission();
                break;
        }
    }
}
