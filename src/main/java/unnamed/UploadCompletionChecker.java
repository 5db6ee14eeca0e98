/*
 * Runnable that compares the shared uploader's completed count with its queued count and, when
 * they are equal, shows the fragment's custom dialog with a success message and a button that
 * dismisses it; it logs on every run.
 */
package unnamed;

import android.util.Log;

import com.valvivio.slic.Fragment.FragmentKycDocument;

public class UploadCompletionChecker implements Runnable {
    public final FragmentKycDocument fragment;

    public UploadCompletionChecker(FragmentKycDocument fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int time = FragmentKycDocument.uploader.getQueued();
        // Equality includes 0 == 0, so with nothing queued the success dialog still appears.
        if (FragmentKycDocument.uploader.getCompleted() == time) {
            Log.d("Thread", "Completed...");
            FragmentKycDocument.getCustomDialog(fragment).setTitle("Success Alert");
            FragmentKycDocument.getDialogTextView(fragment).setText("Successfully Image Added");
            FragmentKycDocument.getCustomDialog(fragment).show();
            // The button listener is attached after show, so it is in place before any user tap
            // can reach it.
            FragmentKycDocument.getDialogButton(fragment).setOnClickListener(new DismissClickListener2(this));
        }
        Log.d("Thread", "Running...");
    }
}
