/*
 * Dialog callback that starts NavigationActivity from the Activity reached through the
 * LoginRunnable's host.login chain, with no extra intent flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.valvivio.slic.Activity.NavigationActivity;

public class NavigateHomeCallback implements VisibilitySwitch.DialogCallback {
    public final LoginRunnable host;

    public NavigateHomeCallback(LoginRunnable host) {
        this.host = host;
    }

    @Override
    public void openNavigation() {
        Activity activity = this.host.host.login;
        Intent intent = new Intent(activity, NavigationActivity.class);
        activity.startActivity(intent);
    }
}
