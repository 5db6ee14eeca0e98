package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

/**
 * On the signature page, the life assured's saved signature: shows it, with Ok or Change.
 */
public class LifeAssuredImageClickListener2 implements View.OnClickListener {
    public final Signature_ImageDetails details;

    public LifeAssuredImageClickListener2(Signature_ImageDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.showSignaturePopup(Signature_ImageDetails.lifeAssuredBitmap, "LifeAssuredrSignature");
    }
}
