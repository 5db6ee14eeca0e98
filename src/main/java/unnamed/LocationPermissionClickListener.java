/*
 * Dialog button handler that asks for the fine location permission through the branch-locator
 * fragment's activity, using request code 99.
 */
package unnamed;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.valvivio.slic.Fragment.FragmentBranchLocator;

/**
 * Implementation of {@link DialogInterface.OnClickListener} that requests the fine location permission for {@link FragmentBranchLocator}
 */
public class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final FragmentBranchLocator locator;

    public LocationPermissionClickListener(final FragmentBranchLocator locator) {
        this.locator = locator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Because the request goes through the activity, the answer arrives in that activity's
        // onRequestPermissionsResult with code 99, where it must be matched.
        ActivityCompat.requestPermissions(locator.getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                99);
    }
}
