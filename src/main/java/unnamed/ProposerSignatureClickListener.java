/*
 * Click handler that opens the signature popup for the proposer, passing the static proposer
 * bitmap and the ProposerSignature key.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class ProposerSignatureClickListener implements View.OnClickListener {

    public final Signature_ImageDetails details;

    public ProposerSignatureClickListener(Signature_ImageDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // The bitmap is read from the static field at click time, so the popup gets whatever is
        // stored there at that moment.
        details.showSignaturePopup(Signature_ImageDetails.proposerBitmap, "ProposerSignature");
    }
}
