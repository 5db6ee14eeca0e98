package unnamed;

import android.os.Handler;

import com.valvivio.slic.Utils.MyBaseActivity;

/**
 * Runs the session timeout of its activity on the main thread.
 */
public class IdleTimeoutHandler extends Handler {
    public final MyBaseActivity activity;

    public IdleTimeoutHandler(MyBaseActivity activity) {
        this.activity = activity;
    }
}
