/*
 * Dialog button handler that, whichever button it is attached to, asks the apply-now fragment to
 * save its data offline; the which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentApplyNow;

public class ApplyNowDialogListener implements DialogInterface.OnClickListener {
    public final FragmentApplyNow fragment;

    public ApplyNowDialogListener(FragmentApplyNow fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.saveOffline();
    }
}
