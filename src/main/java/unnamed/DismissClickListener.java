/*
 * Dialog button handler that closes the dialog it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentKycDocument;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public final FragmentKycDocument kycFragment;

    public DismissClickListener(FragmentKycDocument kycFragment) {
        this.kycFragment = kycFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index is not checked, so any button closes the dialog.
        dialogInterface.dismiss();
    }
}
