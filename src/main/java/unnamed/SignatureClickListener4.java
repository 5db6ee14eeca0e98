/*
 * Click handler that asks the signature details screen to open its signature options, tagged with
 * a fixed key for the proposed life assured.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class SignatureClickListener4 implements View.OnClickListener {
    public final Signature_ImageDetails details;

    public SignatureClickListener4(Signature_ImageDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        Signature_ImageDetails.openSignatureOptions( details,"ProposedLifeAssuredrSignature");

    }
}
