/*
 * Links a signature pad's state to two buttons. Signing enables submit and clear, clearing the pad
 * disables both, and starting a stroke shows a short toast on the image-details fragment's
 * activity.
 */
package unnamed;

import android.widget.Button;
import android.widget.Toast;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class SignaturePadListener implements SignaturePad.OnSignedListener {
    public final Button clearButton;
    public final Signature_ImageDetails imageDetails;
    public final Button submitButton;

    public SignaturePadListener(Signature_ImageDetails imageDetails, Button submitButton, Button clearButton) {
        this.imageDetails = imageDetails;
        this.submitButton = submitButton;
        this.clearButton = clearButton;
    }

    @Override
    public void onSigned(){
        // Both buttons are turned on together, so clearing becomes available at the same moment as
        // submitting.
        this.submitButton.setEnabled(true);
        this.clearButton.setEnabled(true);
    }

    @Override
    public void onClear(){
        // Both buttons are disabled together, mirroring onSigned().
        this.submitButton.setEnabled(false);
        this.clearButton.setEnabled(false);
    }

    @Override
    public void onStartSigning(){
        // The toast shows a fixed label each time a new stroke begins.
        Toast.makeText(this.imageDetails.getActivity(), "OnStartSigning", Toast.LENGTH_SHORT).show();
    }
}
