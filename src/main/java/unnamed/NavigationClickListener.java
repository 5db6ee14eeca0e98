package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyOnlineActivityforEmployee;

/**
 * The employee application's toolbar back arrow: acts as the back button.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final ApplyOnlineActivityforEmployee activity;

    public NavigationClickListener(ApplyOnlineActivityforEmployee activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
