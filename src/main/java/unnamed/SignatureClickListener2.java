/*
 * Opens the signature popup of Signature_ImageDetails for the declarant. It passes the static
 * declarantBitmap, read at click time rather than at construction, along with the label
 * "DeclarantSignature".
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class SignatureClickListener2 implements View.OnClickListener {
    public final Signature_ImageDetails details;

    public SignatureClickListener2(Signature_ImageDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.showSignaturePopup(Signature_ImageDetails.declarantBitmap, "DeclarantSignature");
    }
}
