package unnamed;

import android.widget.Toast;

import com.valvivio.slic.Activity.ProfileActivity;

/**
 * Runs on the main thread each time the profile's upload counts change; once every queued photo
 * has been sent, it tells the customer.
 */
public class ProfileUploadDoneRunnable implements Runnable {
    public final ProfileActivity activity;

    public ProfileUploadDoneRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ProfileActivity.uploadThread.getCompleted() == ProfileActivity.uploadThread.getQueued()) {
            Toast.makeText(activity, "Profile photo uploaded", Toast.LENGTH_LONG).show();
        }
    }
}
