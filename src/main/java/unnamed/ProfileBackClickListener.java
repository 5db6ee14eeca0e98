/*
 * Tapping the view this listener is set on acts like the back key for the profile activity.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ProfileActivity;

public class ProfileBackClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileBackClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.onBackPressed();
    }
}
