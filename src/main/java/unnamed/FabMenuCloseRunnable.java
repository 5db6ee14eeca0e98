/*
 * Marks the floating action menu closed, then tells its toggle listener, if one is set, that the
 * menu is now closed.
 */
package unnamed;

import com.valvivio.slic.fab.FloatingActionMenu;

public class FabMenuCloseRunnable implements Runnable {

    public final FloatingActionMenu menu;

    public FabMenuCloseRunnable(FloatingActionMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        FloatingActionMenu.setOpened(menu, false);
        if (FloatingActionMenu.getToggleListener(menu) != null)
            FloatingActionMenu.getToggleListener(menu).onMenuToggle(false);
    }
}
