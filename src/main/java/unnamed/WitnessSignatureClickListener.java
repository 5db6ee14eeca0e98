package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

/**
 * On the signature page, the witness's signature field: offers to draw the signature or pick it from the gallery.
 */
public class WitnessSignatureClickListener implements View.OnClickListener {
    public final Signature_ImageDetails details;

    public WitnessSignatureClickListener(Signature_ImageDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        Signature_ImageDetails.openSignatureOptions(details, "WitnessSignature");
    }
}
