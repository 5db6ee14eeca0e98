/*
 * Dialog button handler that closes its dialog and does nothing else, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class SignatureDismissListener implements DialogInterface.OnClickListener{

    public final Signature_ImageDetails details;

    public SignatureDismissListener(Signature_ImageDetails signature_imagedetails)
    {
        details = signature_imagedetails;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
