/*
 * Click handler that opens the area field's drop-down list, but only when the fragment has area
 * entries to offer.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentContactDetails;

public class DropDownClickListener implements View.OnClickListener {

    public final FragmentContactDetails fragment;

    public DropDownClickListener(FragmentContactDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With an empty areas list the click does nothing.
        if (!fragment.areas.isEmpty()) {
            fragment.areaField.showDropDown();
        }
    }
}
