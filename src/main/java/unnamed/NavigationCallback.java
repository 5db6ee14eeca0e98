/*
 * Dialog confirmation callback that starts NavigationActivity, using holder.owner.entry both as
 * the Intent's context and as the launcher.
 */
package unnamed;

import android.content.Intent;

import com.valvivio.slic.Activity.NavigationActivity;

public class NavigationCallback implements VisibilitySwitch.DialogCallback {

    public final OpenHubRunnable holder;

    public NavigationCallback(OpenHubRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(holder.owner.entry, NavigationActivity.class);
        holder.owner.entry.startActivity(intent);
    }
}
