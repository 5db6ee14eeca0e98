/*
 * Handles taps in the navigation drawer list by passing the tapped item's count to the fragment's
 * item-selection dispatch.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.NavigationDrawerFragment;

public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final NavigationDrawerFragment fragment;
    public DrawerItem selectedItem;

    public DrawerItemClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedItem = (DrawerItem) parent.getItemAtPosition(position);

        // The same position indexes both the adapter and fragment.menuItems, so both lists must
        // stay in the same order. Only entries without a subtitle are dispatched, and when
        // restrictedFlag is "Y", checked entries are skipped as well.
        if (fragment.menuItems.get(position).getSubtitle() == null) {
            if ((!MyShriramActivity.restrictedFlag.equals("Y")) || (!fragment.menuItems.get(position).isChecked()))
                NavigationDrawerFragment.dispatchSelectItem(fragment, selectedItem.getCount());
        }
    }
}
