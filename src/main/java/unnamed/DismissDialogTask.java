/*
 * Timer task that, when run, dismisses the given dialog and then cancels the timer it was
 * scheduled on, so that timer runs nothing further.
 */
package unnamed;

import android.app.Dialog;

import java.util.Timer;
import java.util.TimerTask;

public final class DismissDialogTask extends TimerTask {
    public final Dialog dialog;
    public final Timer timer;

    public DismissDialogTask(Dialog dialog, Timer timer) {
        this.dialog = dialog;
        this.timer = timer;
    }

    @Override
    public void run() {
        dialog.dismiss();
        timer.cancel();
    }
}
