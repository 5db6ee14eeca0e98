package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.request.FragmentNewRequest;

public class DocumentPreviewDismissListener implements View.OnClickListener {
    public final FragmentNewRequest fragment;
    public final Dialog dialog;

    public DocumentPreviewDismissListener(FragmentNewRequest fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Closes the preview of a stored document.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
