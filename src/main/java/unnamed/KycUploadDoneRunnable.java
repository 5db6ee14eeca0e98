package unnamed;

import android.util.Log;

import com.valvivio.slic.Utils.FragmentKycDocumentView;

/**
 * Posted by FragmentKycDocumentView each time its upload counts change: once every queued KYC
 * image is uploaded, shows "Successfully Image Added"; its button closes the dialog.
 */
public class KycUploadDoneRunnable implements Runnable {

    public final FragmentKycDocumentView fragment;

    public KycUploadDoneRunnable(FragmentKycDocumentView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (FragmentKycDocumentView.uploadThread.getCompleted() == FragmentKycDocumentView.uploadThread.getQueued()) {
            Log.d("Thread", "Completed...");
            FragmentKycDocumentView.getProgressDialog(fragment).setTitle("Success Alert");
            fragment.dialogText.setText("Successfully Image Added");
            FragmentKycDocumentView.getProgressDialog(fragment).show();
            fragment.dialogButton.setOnClickListener(new DocumentDismissClickListener(this));
        }
        Log.d("Thread", "Running...");
    }
}
