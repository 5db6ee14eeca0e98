/*
 * Dialog button handler that closes the dialog and then finishes the activity hosting the mobile
 * fragment, leaving that screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentsenMobile;

public class DialogFinishClickListener implements DialogInterface.OnClickListener {

    public final FragmentsenMobile fragment;

    public DialogFinishClickListener(FragmentsenMobile fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the activity finishes, so it does not outlive its window.
        dialog.dismiss();
        fragment.getActivity().finish();
    }
}
