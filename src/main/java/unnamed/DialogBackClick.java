/*
 * Closes FragmentAddressChange's address dialog on Back. Nothing typed in the dialog is read or
 * saved by this click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentAddressChange;

/**
 * Back of FragmentAddressChange's address dialog: closes it.
 */
public class DialogBackClick implements View.OnClickListener {

    public final FragmentAddressChange fragment;
    public final Dialog dialog;

    public DialogBackClick(FragmentAddressChange fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses only this dialog; the fragment and its screen stay as they were.
        dialog.dismiss();
    }
}
