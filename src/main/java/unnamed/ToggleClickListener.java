/*
 * Navigation click handler for DrawerToggle. While the toggle's indicator is enabled, a click
 * calls performToggle; otherwise it goes to the toggle's own navigation click listener, if one is
 * set.
 */
package unnamed;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final DrawerToggle toggle;

    public ToggleClickListener(DrawerToggle toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v) {
        if (DrawerToggle.isIndicatorEnabled(this.toggle)) {
            DrawerToggle.performToggle(this.toggle);
        } else if (DrawerToggle.getNavigationClickListener(this.toggle) != null) {
            DrawerToggle.getNavigationClickListener(this.toggle).onClick(v);
        }
    }
}
