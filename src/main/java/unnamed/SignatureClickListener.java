/*
 * Click listener that opens the signature popup with the static proposed-assured bitmap and the
 * key "ProposedLifeAssuredrSignature", read at click time.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class SignatureClickListener implements View.OnClickListener {

    public final Signature_ImageDetails activity;

    public SignatureClickListener(Signature_ImageDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showSignaturePopup(Signature_ImageDetails.proposedAssuredBitmap,"ProposedLifeAssuredrSignature");
    }

}
