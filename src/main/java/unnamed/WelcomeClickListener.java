/*
 * Click handler that sends the welcome screen straight to login through
 * WelcomeActivity.goToLoginFrom, whichever slide is showing.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.WelcomeActivity;

public class WelcomeClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WelcomeActivity.goToLoginFrom(activity);
    }
}
