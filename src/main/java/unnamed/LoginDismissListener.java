/*
 * Dialog button handler that dismisses the dialog whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Activity.LoginEntry;

public class LoginDismissListener implements DialogInterface.OnClickListener {
    public final LoginEntry entry;

    public LoginDismissListener(final LoginEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
