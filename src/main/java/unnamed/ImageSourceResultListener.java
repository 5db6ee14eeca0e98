/*
 * Handles a choice from an ActionPopup for a new request. Value 115 fills two static image Uris on
 * the fragment and opens the system image picker. Value 114 asks the fragment to request
 * read-storage permission. Any other value does nothing.
 */
package unnamed;

import android.content.Intent;

import com.valvivio.slic.request.FragmentNewRequest;

public class ImageSourceResultListener implements ActionPopup.OnItemSelectedListener {

    public final FragmentNewRequest fragment;

    public ImageSourceResultListener(FragmentNewRequest fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(ActionPopup actionPopup, int position, int value) {
        Intent pickIntent = new Intent();
        switch (value) {
            case 115:
                FragmentNewRequest.saveUri = ImageUtils.getImageUri(fragment.getActivity(), "MNova", "MNPERS_", 1, false);
                FragmentNewRequest.tempUri = ImageUtils.getImageUri(fragment.getActivity(), "MNova", "MNPERS_", 1, true);
                pickIntent.setType("image/*");
                pickIntent.setAction(Intent.ACTION_PICK);
                // The picker result comes back to the fragment under the same code, 115.
                fragment.startActivityForResult(pickIntent, 115);
                break;
            case 114:
                fragment.requestReadStoragePermission();
                break;
        }

    }
}
