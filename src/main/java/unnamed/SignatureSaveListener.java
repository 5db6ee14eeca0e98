/*
 * When the save button is clicked, takes the pad's drawing both as a bitmap and as SVG, asks the
 * details screen to save each, and reports each outcome in its own toast. It then closes the
 * dialog. For five recognised signature types it also hands the bitmap back to the details screen
 * under that type.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class SignatureSaveListener implements View.OnClickListener {
    public final Signature_ImageDetails details;
    public final SignaturePad pad;
    public final Dialog dialog;
    public final String signatureType;

    public SignatureSaveListener(Signature_ImageDetails details, SignaturePad pad, Dialog dialog, String signatureType) {
        this.details = details;
        this.pad = pad;
        this.dialog = dialog;
        this.signatureType = signatureType;
    }

    @Override
    public void onClick(View v) {
        Bitmap signatureBitmap = pad.getSignatureBitmap();
        // The two saves are independent: a failed JPEG save does not stop the SVG save.
        boolean jpegSaved = details.saveSignatureAsJpeg(signatureBitmap);
        String jpegMsg = jpegSaved ? "Signature saved into the Gallery" : "Unable to store the signature";
        Toast.makeText(details.getActivity(), jpegMsg, Toast.LENGTH_SHORT).show();

        boolean svgSaved = details.saveSignatureAsSvg(pad.getSignatureSvg());
        String svgMsg = svgSaved ? "SVG Signature saved into the Gallery" : "Unable to store the SVG signature";
        Toast.makeText(details.getActivity(), svgMsg, Toast.LENGTH_SHORT).show();

        // The dialog closes even when both saves fail.
        dialog.dismiss();
        // Types are compared exactly, including case. Any other type string still saves the files
        // but delivers no result, and a null type would throw.
        if(signatureType.equals("WitnessSignature")||signatureType.equals("ProposerSignature")||signatureType.equals("LifeAssuredrSignature")||signatureType.equals("ProposedLifeAssuredrSignature")||signatureType.equals("DeclarantSignature")) {
            // This is the same bitmap that was given to the JPEG save.
            details.setSignatureResult(signatureType, signatureBitmap);
        }
    }
}
