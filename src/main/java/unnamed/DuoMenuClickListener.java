/*
 * Forwards a click on the menu to whatever DuoMenuView.b returns for this menu view, calling h on
 * it only when that result is non-null.
 */
package unnamed;

import android.view.View;

import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;

public class DuoMenuClickListener implements View.OnClickListener {
    public final DuoMenuView menuView;

    public DuoMenuClickListener(DuoMenuView view) {
        menuView = view;
    }

    @Override
    public void onClick(View view) {
        if (DuoMenuView.b(menuView) != null) {
            DuoMenuView.b(menuView).h();
        }
    }
}
