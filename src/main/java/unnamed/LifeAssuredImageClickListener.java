/*
 * Click handler that sets the image target on Signature_ImageDetails to "LifeAssuredImages" and
 * then opens its photo dialog, so the target is already in place when the dialog opens.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class LifeAssuredImageClickListener implements View.OnClickListener {
    public final Signature_ImageDetails details;

    @Override
    public void onClick(final View v) {
        this.details.imageTarget = "LifeAssuredImages";
        Signature_ImageDetails.openPhotoDialog(this.details);
    }

    public LifeAssuredImageClickListener(final Signature_ImageDetails details) {
        this.details = details;
    }
}
