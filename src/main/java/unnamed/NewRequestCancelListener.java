package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.request.FragmentNewRequest;

/**
 * Implementation of {@link DialogInterface.OnClickListener} that dismisses the dialog and finishes the activity
 * of {@link FragmentNewRequest}
 */
public class NewRequestCancelListener implements DialogInterface.OnClickListener {
    public final FragmentNewRequest fragment;

    public NewRequestCancelListener(final FragmentNewRequest fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before finishing so the dialog is not left attached to a closing activity
        // window.
        dialog.dismiss();
        fragment.getActivity().finish();
    }
}
