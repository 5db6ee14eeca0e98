/*
 * Dialog button handler for the KYC document fragment: whichever button it is attached to, a press
 * opens the photo chooser and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentKycDocument;

public class KycDialogClickListener implements DialogInterface.OnClickListener {

    public final FragmentKycDocument document;

    public KycDialogClickListener(FragmentKycDocument document) {
        this.document = document;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int that)
    {
        document.showPhotoChooser();
        dialog.dismiss();
    }
}
