/*
 * Runnable that hides one menu button and its label using the given visible flag, but only if the
 * menu is still open when it runs.
 */
package unnamed;

import com.valvivio.slic.R;
import com.valvivio.slic.fab.FloatingActionMenu;
import com.valvivio.slic.fab.Label;

public class FabMenuRevealRunnable implements Runnable {
    public final FloatingActionMenu menu;
    public final com.valvivio.slic.fab.FloatingActionButton button;
    public final boolean visible;

    public FabMenuRevealRunnable(FloatingActionMenu menu, com.valvivio.slic.fab.FloatingActionButton button, boolean visible) {
        this.menu = menu;
        this.button = button;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (!this.menu.isOpened()) {
            return;
        }
        // The menu's own main button is left alone, though its label is still checked below.
        if (this.button != FloatingActionMenu.getMenuButton(this.menu)) {
            this.button.hide(visible);
        }
        Label label = (Label) button.getTag(R.id.fab_label);
        if (label != null && label.isHandleVisibilityChanges()) {
            label.hide(visible);
        }
    }
}
