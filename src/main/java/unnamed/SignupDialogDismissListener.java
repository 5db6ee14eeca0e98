/*
 * Click handler that closes the Dialog given at construction. The clicked view and the signup
 * fragment play no part in the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentSignup;

public class SignupDialogDismissListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final FragmentSignup parent;

    public SignupDialogDismissListener(FragmentSignup fragment, Dialog dialog)
    {
        this.parent = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0)
    {
        dialog.dismiss();
    }
}
