/*
 * Dialog button listener that only closes its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Utils.FragmentKycDocumentView;

public class DismissClickListener4 implements DialogInterface.OnClickListener {

    public final FragmentKycDocumentView view;

    public DismissClickListener4(FragmentKycDocumentView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
