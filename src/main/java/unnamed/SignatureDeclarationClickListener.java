/*
 * Click listener that calls showDeclaration("Declaration") on the signature-details activity it
 * was built with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class SignatureDeclarationClickListener implements View.OnClickListener {
    public final Signature_ImageDetails details;

    public SignatureDeclarationClickListener(Signature_ImageDetails activity) {
        this.details = activity;
    }

    @Override
    public void onClick(View view) {
        this.details.showDeclaration("Declaration");
    }
}
