/*
 * Applies the state picked from a list in a dialog to the branch locator. It shows the name in the
 * fragment's search field and passes a non-null name to onCitySelected. The dialog is closed on
 * every click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentBranchLocator;

public class LocatorItemClickListener implements AdapterView.OnItemClickListener {

    public final FragmentBranchLocator locator;
    public final Dialog dialog;

    public LocatorItemClickListener(FragmentBranchLocator locator, Dialog dialog) {
        this.locator = locator;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapt, View view, int pos, long id) {
        String stateName = (String) adapt.getItemAtPosition(pos);
        FragmentBranchLocator.getSearchStateView(locator).setText(stateName);

        if (adapt.getItemAtPosition(pos) != null) {
            locator.onCitySelected(stateName);
        }
        dialog.dismiss();

    }

}
