/*
 * Runnable that compares the queued and completed counts of FragmentsenAddress's shared background
 * worker. When they are equal, it shows the fragment's custom dialog as a success alert.
 */
package unnamed;

import android.util.Log;

import com.valvivio.slic.Fragment.FragmentsenAddress;

public class ImageAddedRunnable implements Runnable {
    public final FragmentsenAddress activity;

    public ImageAddedRunnable(FragmentsenAddress activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int totalThreads = FragmentsenAddress.backgroundWorker.getQueued();
        int completedThreads = FragmentsenAddress.backgroundWorker.getCompleted();

        // Success is shown only when the completed count equals the queued count, for example 3 of
        // 3. At 2 of 3, only the running message is logged.
        if (completedThreads == totalThreads) {
            Log.d("Thread", "Completed...");
            FragmentsenAddress.getCustomDialog(activity).setTitle("Success Alert");
            FragmentsenAddress.getDialogText(activity).setText("Successfully Image Added");
            FragmentsenAddress.getCustomDialog(activity).show();
            // The dialog button gets an AddressRequestClickListener built from this runnable.
            FragmentsenAddress.getDialogButton(activity).setOnClickListener(new AddressRequestClickListener(this));
        }

        // Logged on every run, including the run that shows the dialog.
        Log.d("Thread", "Running...");
    }
}
