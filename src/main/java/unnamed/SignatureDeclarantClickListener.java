/*
 * Click listener that calls the signature screen's static openSignatureOptions for the activity it
 * was built with, passing "DeclarantSignature".
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class SignatureDeclarantClickListener implements View.OnClickListener {
    public final Signature_ImageDetails details;

    public SignatureDeclarantClickListener(Signature_ImageDetails activity) {
        this.details = activity;
    }

    @Override
    public void onClick(View view) {
        Signature_ImageDetails.openSignatureOptions(this.details, "DeclarantSignature");
    }
}
