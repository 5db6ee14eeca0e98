/*
 * Closes the dialog passed to the constructor whenever the view this listener is attached to is
 * clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentSignup;

public class DialogDismissClickListener implements View.OnClickListener {
    public final FragmentSignup fragment;
    public final Dialog dialog;
    public DialogDismissClickListener(FragmentSignup fragment, Dialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
