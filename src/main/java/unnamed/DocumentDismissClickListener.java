/*
 * Click handler that closes the progress dialog of the document view fragment, which it reaches
 * through the fragment field of the upload-done runnable.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Utils.FragmentKycDocumentView;

public class DocumentDismissClickListener implements View.OnClickListener {

    public final KycUploadDoneRunnable host;

    public DocumentDismissClickListener(KycUploadDoneRunnable host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        FragmentKycDocumentView.getProgressDialog(host.fragment).dismiss();
    }
}
