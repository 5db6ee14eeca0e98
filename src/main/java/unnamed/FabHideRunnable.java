/*
 * Shows or hides one floating action button and its label, but only while the menu is closed. If
 * the menu is open, it does nothing.
 */
package unnamed;

import com.valvivio.slic.R;
import com.valvivio.slic.fab.FloatingActionButton;
import com.valvivio.slic.fab.FloatingActionMenu;
import com.valvivio.slic.fab.Label;

public class FabHideRunnable implements Runnable {
    public final FloatingActionMenu menu;
    public final FloatingActionButton button;
    public final boolean visible;

    public FabHideRunnable(FloatingActionMenu menu, FloatingActionButton button, boolean visible) {
        this.menu = menu;
        this.button = button;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (menu.isOpened())
            return;

        // The menu's own button is not toggled here. Its label is still handled below, though.
        if (button != FloatingActionMenu.getMenuButton(menu))
            button.show(visible);

        Label label = (Label) button.getTag(R.id.fab_label);
        // Labels that do not handle visibility changes themselves are left as they are.
        if (label == null || !label.handlesVisibilityChanges())
            return;
        label.show(visible);
    }
}
