/*
 * Checks an upload tracker shared through a static field of the address-change fragment. Once the
 * completed count equals the queued count, it shows the fragment's message dialog with a success
 * title and text and wires its OK button. Otherwise it only logs.
 */
package unnamed;

import android.util.Log;

import com.valvivio.slic.Fragment.FragmentAddressChange;

/**
 * Shows the success dialog once the tracked uploads are complete.
 */
public class UploadSuccessRunnable implements Runnable {
    public final FragmentAddressChange fragment;

    public UploadSuccessRunnable(final FragmentAddressChange fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        int total = FragmentAddressChange.addressTracker.getQueued();
        // With nothing queued, 0 equals 0 and the dialog still shows. Each run that finds the
        // counts equal shows the dialog again.
        if (FragmentAddressChange.addressTracker.getCompleted() == total) {
            Log.d("Thread", "Completed...");
            FragmentAddressChange.getMessageDialog(fragment).setTitle("Success Alert");
            FragmentAddressChange.getMessageView(fragment).setText("Successfully Image Added");
            FragmentAddressChange.getMessageDialog(fragment).show();
            FragmentAddressChange.getOkButton(fragment).setOnClickListener(new ChangeAddressClickListener(this));
        }
        Log.d("Thread", "Running...");
    }
}
