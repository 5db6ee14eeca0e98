/*
 * Shows the declaration identified by "Section45" on the signature details screen whenever the
 * bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class SignatureSectionClickListener implements View.OnClickListener {
    public final Signature_ImageDetails fragment;
    public SignatureSectionClickListener(Signature_ImageDetails fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.showDeclaration("Section45");
    }
}
