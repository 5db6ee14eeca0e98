/*
 * Clears the strokes drawn on the given SignaturePad when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class PadClearListener implements View.OnClickListener {

    public final SignaturePad signaturePad;
    public final Signature_ImageDetails imageDetails;

    public PadClearListener(Signature_ImageDetails imageDetails, SignaturePad signaturePad) {
        this.imageDetails = imageDetails;
        this.signaturePad = signaturePad;
    }

    @Override
    public void onClick(View v) {
        // Only the pad is touched and the clicked View argument is ignored, so the listener does
        // the same thing on any view it is attached to.
        this.signaturePad.clear();
    }
}
