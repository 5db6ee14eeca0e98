/*
 * Runs a looper thread that executes image upload work posted through its Handler. It counts tasks
 * queued and completed and notifies an AddressFragmentListener whenever the counts change. run
 * must already have created the handler before enqueue is called, because enqueue posts to it.
 * Completions are counted through the static incrementCompleted and notifyCallback helpers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UploadThread extends Thread {
    public static final String TAG = "Bm";
    public AddressFragmentListener callback;
    public Handler handler;
    public int queued;
    public int completed;

    public UploadThread() {
    }

    public UploadThread(AddressFragmentListener callback) {
        super();
        this.callback = callback;
    }

    // Returns the previous completed count, then increments it.
    public static int incrementCompleted(UploadThread thread) {
        return thread.completed++;
    }

    public static String getTag() {
        return TAG;
    }

    public static void notifyCallback(UploadThread thread) {
        thread.fireCallback();
    }

    public synchronized void enqueue(ImageUploadTask task) {
        handler.post(new UploadTaskRunner(this, task));
        // queued counts posted tasks, not finished ones. The callback fires after the increment,
        // so listeners read the new count.
        queued++;
        fireCallback();
    }

    public synchronized int getCompleted() {
        return(completed);
    }

    public synchronized int getQueued() {
        return(queued);
    }

    public final void fireCallback() {
        if (callback != null) {
            callback.onUploadCountChanged();
        }
    }

    @Override
    public void run() {
        try {
            // Looper.prepare must come before new Handler(), which binds to this thread's looper.
            // loop then blocks and runs posted tasks until the looper quits.
            Looper.prepare();

            Log.i(TAG, "UploadThread entering the loop");

            handler = new Handler();

            Looper.loop();

            Log.i(TAG, "UploadThread exiting gracefully");
        } catch (Throwable t) {
            Log.e(TAG, "UploadThread halted due to an error", t);
        }
    }

}
