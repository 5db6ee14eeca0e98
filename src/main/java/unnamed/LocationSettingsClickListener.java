/*
 * Dialog button listener that, whichever button was pressed, opens the system location source
 * settings screen from the fragment's activity with request code 1, so the result comes back to
 * that activity's onActivityResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.valvivio.slic.Fragment.FragmentBranchLocator;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final FragmentBranchLocator fragment;

    public LocationSettingsClickListener(FragmentBranchLocator fragmentBranchLocator) {
        this.fragment = fragmentBranchLocator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent viewIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.fragment.getActivity().startActivityForResult(viewIntent, 1);
    }
}
