/*
 * Marks the proposer image as the photo target on the given Signature_ImageDetails, then opens its
 * photo dialog.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class ProposerImageClickListener implements View.OnClickListener {

    public final Signature_ImageDetails details;

    public ProposerImageClickListener(final Signature_ImageDetails details) {

        this.details = details;

    }

    @Override
    public void onClick(View v) {

        // Set before opening, so the target is already in place when openPhotoDialog runs.
        details.imageTarget = "ProposerImage";

        Signature_ImageDetails.openPhotoDialog(details);

    }
}
