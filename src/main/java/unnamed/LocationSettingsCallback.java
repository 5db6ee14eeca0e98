/*
 * Acts on the outcome of a location settings check. Status 0 (success) needs nothing. Status 6
 * (resolution required) opens the system dialog over the helper's activity so the user can fix the
 * settings. Status 8502 (settings cannot be changed) shows a short toast.
 */
package unnamed;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

public class LocationSettingsCallback implements ResultCallback<LocationSettingsResult>{

    public final LocationSettingsHelper helper;

    public LocationSettingsCallback(LocationSettingsHelper settingsHelper)
    {
        helper = settingsHelper;
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        Status status = locationSettingsResult.getStatus();
        locationSettingsResult.getStatus();
        switch(status.getStatusCode()) {
            case 0:
                break;
            case 6:
                try {
                    // The user's choice comes back to the helper's activity as an activity result
                    // with request code 1.
                    status.startResolutionForResult(helper.activity, 1);
                }
                catch(IntentSender.SendIntentException sendintentexception) {
                    // A failure to launch the dialog is only logged, so the user sees nothing.
                    Log.e("Applicationsett", sendintentexception.toString());
                }
                break;
            case 8502:
                Toast.makeText(helper.activity, "Location settings cannot be changed", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
