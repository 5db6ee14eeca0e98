package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentSignIn;

/**
 * Cancel of the forgot MPIN / customer id dialog: only closes it.
 */
public class ForgotDialogCancelListener implements View.OnClickListener {
    public final FragmentSignIn fragment;
    public final Dialog dialog;

    public ForgotDialogCancelListener(FragmentSignIn fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
