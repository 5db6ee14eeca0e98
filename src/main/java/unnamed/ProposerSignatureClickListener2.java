package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

/**
 * On the signature page, the proposer's signature field: offers to draw the signature or pick it from the gallery.
 */
public class ProposerSignatureClickListener2 implements View.OnClickListener {
    public final Signature_ImageDetails details;

    public ProposerSignatureClickListener2(Signature_ImageDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        Signature_ImageDetails.openSignatureOptions(details, "ProposerSignature");
    }
}
