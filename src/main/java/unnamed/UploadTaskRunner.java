/*
 * A Runnable that runs one ImageUploadTask. Whether the task returns or throws, it counts the task
 * as completed on the UploadThread while holding the uploader's lock, then notifies the callback.
 */
package unnamed;

import android.util.Log;

public class UploadTaskRunner implements Runnable {

    public final UploadThread uploader;
    public final ImageUploadTask task;

    public UploadTaskRunner(UploadThread uploader, ImageUploadTask task) {
        this.uploader = uploader;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            Log.i(UploadThread.getTag(), "Upload Task");

            task.run();

        } finally {
            // The counter update is locked on the uploader. The callback notification runs after
            // the lock is released.
            synchronized (uploader) {
                UploadThread.incrementCompleted(uploader);
            }
            UploadThread.notifyCallback(uploader);
        }
    }
}
