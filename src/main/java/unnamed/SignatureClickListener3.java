/*
 * When the attached view is tapped, opens the signature choices of the image details screen for
 * the life assured's signature, keyed "LifeAssuredrSignature".
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class SignatureClickListener3 implements View.OnClickListener {
    public final Signature_ImageDetails details;

    public SignatureClickListener3(Signature_ImageDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        Signature_ImageDetails.openSignatureOptions(this.details, "LifeAssuredrSignature");
    }
}
