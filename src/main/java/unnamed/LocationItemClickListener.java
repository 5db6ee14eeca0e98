/*
 * Handles a pick in the branch locator's list: it records the tapped name as the selected state,
 * opens the city dialog for that name and then closes the dialog passed in.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentBranchLocator;

public class  LocationItemClickListener implements AdapterView.OnItemClickListener{
    public final FragmentBranchLocator locator;
    public final Dialog dialog;
    public  LocationItemClickListener(FragmentBranchLocator locator, Dialog dialog){
        this.locator = locator;
        this.dialog = dialog;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold Strings, or this cast throws.
        String name = (String) parent.getItemAtPosition(position);
        FragmentBranchLocator.setSelectedState(locator, name);
        FragmentBranchLocator.openCityDialog(locator,name);
        dialog.dismiss();
    }
}
