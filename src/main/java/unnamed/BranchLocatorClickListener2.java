/*
 * Click handler that passes the stored branch locator fragment to its static openStateDialog
 * method whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentBranchLocator;

public class BranchLocatorClickListener2 implements View.OnClickListener {
    public final FragmentBranchLocator locator;

    public BranchLocatorClickListener2(FragmentBranchLocator locator) {
        this.locator = locator;
    }

    @Override
    public void onClick(View view) {
        FragmentBranchLocator.openStateDialog(this.locator);
    }
}
