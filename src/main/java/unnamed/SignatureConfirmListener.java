/*
 * Dialog button handler that closes the dialog and then opens the signature pad on the held
 * Signature_ImageDetails screen, passing along the message it was built with.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class SignatureConfirmListener implements  DialogInterface.OnClickListener {

    public final String message;
    public final Signature_ImageDetails details;

    public SignatureConfirmListener(Signature_ImageDetails details, String message) {
        this.details = details;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        details.showSignaturePad(message);
    }
    
}
