/*
 * A click listener that forwards any click to the activity's onBackPressed, so a view acts like
 * the system back button.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.MainActivity;

public class BackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
