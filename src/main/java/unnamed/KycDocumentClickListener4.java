package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Utils.FragmentKycDocumentView;

/**
 * Implementation of {@link DialogInterface.OnClickListener} that shows the image picker of {@link FragmentKycDocumentView}
 */
public class KycDocumentClickListener4 implements DialogInterface.OnClickListener {
    public final FragmentKycDocumentView view;

    public KycDocumentClickListener4(final FragmentKycDocumentView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The picker is requested first, then this choice dialog is closed.
        view.showImagePicker();
        dialog.dismiss();
    }
}
