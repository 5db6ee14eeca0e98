/*
 * Dialog button handler that closes its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.Fragment_Instant_callback;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Fragment_Instant_callback fragment;

    public DialogDismissListener(Fragment_Instant_callback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
