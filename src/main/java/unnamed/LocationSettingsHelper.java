/*
 * Builds a Google Play services client with the location API and asks whether the device's
 * location settings satisfy a location request, handing the outcome to LocationSettingsCallback.
 * All work starts in the constructor: it builds the client, sends the settings check, then
 * connects. The three connection callbacks have empty bodies, so nothing here reacts to
 * connecting, suspension or failure.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

public class LocationSettingsHelper implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{

    public GoogleApiClient apiClient;

    public Activity activity;

    public LocationSettingsHelper(Activity context) {

        this.activity = context;
        // buildApiClient reads the activity field for its builder, so the assignment above has to
        // come first.
        apiClient = buildApiClient();
        if (apiClient != null) {
            // The settings check is sent before apiClient.connect() runs on the new client.
            requestLocationSettings();
            apiClient.connect();
        }
    }

    public GoogleApiClient buildApiClient() {
        return new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * The request asks for updates every 30 seconds and no faster than every 5 seconds, and the
     * settings check is built from that single request.
     */
    public void requestLocationSettings() {

        Log.e("settingsrequest", "Comes");
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(100);
        locationRequest.setInterval(30 * 1000L);
        locationRequest.setFastestInterval(5 * 1000L);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
        // The result arrives later through LocationSettingsCallback, which is given this helper.
        result.setResultCallback(new LocationSettingsCallback(this));

    }

}
