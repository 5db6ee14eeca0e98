/*
 * Opens or closes the held floating menu on click, animating only when the menu itself is set to
 * animate.
 */
package unnamed;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

public class FloatingMenuClickListener implements View.OnClickListener {

    public final FloatingActionMenu menu;

    public FloatingMenuClickListener(FloatingActionMenu menu){
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.toggle(menu.isAnimated());
    }
}
