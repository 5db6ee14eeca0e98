/*
 * Click handler that calls showDeclaration with the fixed key "FreeLook" on the
 * Signature_ImageDetails it was built with.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class FreeLookClickListener implements View.OnClickListener {
    public final Signature_ImageDetails details;

    @Override
    public void onClick(final View v) {
        this.details.showDeclaration("FreeLook");
    }

    public FreeLookClickListener(final Signature_ImageDetails details) {
        this.details = details;
    }
}
