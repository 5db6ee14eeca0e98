package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

/**
 * On the signature page, the witness's saved signature: shows it, with Ok or Change.
 */
public class WitnessImageClickListener implements View.OnClickListener {
    public final Signature_ImageDetails details;

    public WitnessImageClickListener(Signature_ImageDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.showSignaturePopup(Signature_ImageDetails.witnessBitmap, "WitnessSignature");
    }
}
