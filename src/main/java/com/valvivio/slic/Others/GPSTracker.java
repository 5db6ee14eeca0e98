/*
 * Reads a one-off location for the caller's context: the constructor checks which providers are
 * enabled, briefly registers this object for updates, and keeps the last known fix for the
 * getters. Updates are removed within the same getLocation call, so the listener callbacks only
 * log and never change the stored coordinates.
 */
package com.valvivio.slic.Others;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class GPSTracker extends Service implements LocationListener{

	/**
	 * Every system-service lookup in getLocation goes through this caller-supplied context.
	 */
	public final Context context;
	public boolean gpsEnabled = false;
	public boolean networkEnabled = false;
	/**
	 * True when a provider is enabled, not when a fix was found; lastLocation can still be null.
	 */
	public boolean locationAvailable = false;

	public Location lastLocation;
	public double latitude;
	public double longitude;

	public LocationManager locationManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public GPSTracker(Context context){
		this.context = context;
		getLocation();
	}

	public Location getLocation(){
		try{
			locationManager = (LocationManager)context.getSystemService(LOCATION_SERVICE);

			gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			if(gpsEnabled || networkEnabled){
				this.locationAvailable = true;

				// Network takes precedence: when both providers are on, the GPS branch is skipped,
				// and the cached fix is read from the passive provider.
				if(networkEnabled){
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
					Log.d("Network","Network");

					if(locationManager != null){
						lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
						if(lastLocation != null){
							latitude = lastLocation.getLatitude();
							longitude = lastLocation.getLongitude();
						}
					}
				}
				else if(gpsEnabled && (this.lastLocation == null)){
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
					Log.d("GPS Enabled","GPS Enabled");

					if(locationManager != null){
						lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						if(lastLocation != null){
							latitude = lastLocation.getLatitude();
							longitude = lastLocation.getLongitude();
						}
					}
				}
				// Runs whenever any provider is enabled, undoing the registration made just above.
				locationManager.removeUpdates(this);
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}

		return lastLocation;
	}

	public boolean canGetLocation(){
		return this.locationAvailable;
	}

	/**
	 * Refreshes from lastLocation when present; with no fix it returns the field, which stays 0.0
	 * unless set earlier.
	 */
	public double getLatitude(){
		if(lastLocation != null)
			latitude = lastLocation.getLatitude();
		return latitude;
	}

	public double getLongitude(){
		if(lastLocation != null)
			longitude = lastLocation.getLongitude();
		return longitude;
	}

	@Override
	public void onLocationChanged(Location location) {
		Log.i("GPS Tracker", "onLocationChanged");
	}

	@Override
	public void onProviderDisabled(String provider) {
		Log.i("GPS Tracker", "Provider Disabled");
	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.i("GPS Tracker", "Provider Enabled");
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Log.i("GPS Tracker", "onStatusChanged");
	}
}
