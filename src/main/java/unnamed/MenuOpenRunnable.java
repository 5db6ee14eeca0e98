/*
 * Runnable that marks a floating action menu as opened and, when the menu has a toggle button,
 * tells that button the menu was toggled open.
 */
package unnamed;

import com.valvivio.slic.fab.FloatingActionMenu;

public class MenuOpenRunnable implements Runnable {

    public final FloatingActionMenu menu;

    public MenuOpenRunnable(FloatingActionMenu actionMenu) {
        menu = actionMenu;
    }

    @Override
    public void run() {
        FloatingActionMenu.setMenuOpened(menu, true);
        if (null != FloatingActionMenu.getMenuToggleButton(menu)) {
            FloatingActionMenu.getMenuToggleButton(menu).onMenuToggle(true);
        }
    }
}
