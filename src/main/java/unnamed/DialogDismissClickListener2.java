/*
 * Dismisses the dialog it was built with; the dialog is fixed at construction, so each dialog
 * needs its own instance.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentsenAddress;

/**
 * Implementation of {@link View.OnClickListener} that dismisses a dialog of {@link FragmentsenAddress}
 */
public class DialogDismissClickListener2 implements View.OnClickListener {
    public final FragmentsenAddress fragment;

    public final Dialog dialog;

    public DialogDismissClickListener2(final FragmentsenAddress fragment, final Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
