/*
 * Reacts to broadcasts by dismissing NavigationActivity's shared progress dialog and, for
 * connectivity changes, records the network state in MyShriramActivity's static fields.
 * hasActiveNetwork is set from the active network. networkStatus is set from that network and then
 * set again according to the API level, and a no_internet alert is shown whenever the result is no
 * network.
 */
package com.valvivio.slic.Others;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

public class ConnectivityChangeReceiver extends BroadcastReceiver {
@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("*** Action: " + intent.getAction());
		// Dismissed for every action received, before the action is checked.
		ProgressDialog dialog = NavigationActivity.progressDialog;
					if (dialog != null)
						dialog.dismiss();
		if (intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {
			boolean noConnectivity = intent.getExtras().getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY);
			ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
			// This first pass is overwritten below: on API 21 and above by the same test, and
			// below 21 by the broadcast extra.
			if (activeNetwork == null){
				MyShriramActivity.hasActiveNetwork="No";
				MyShriramActivity.networkStatus = "No Network";
			}else {
				MyShriramActivity.hasActiveNetwork="Yes";
				MyShriramActivity.networkStatus = "Connected";}
			// On API 21 and above the result follows the active network.
			// Below 21 it follows EXTRA_NO_CONNECTIVITY, so networkStatus can be
			// "Connected" even when activeNetwork was null.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (MyShriramActivity.hasActiveNetwork.equals("No")) {
					MyShriramActivity.networkStatus = "No Network";
					String msg = context.getResources().getString(R.string.no_internet);
					// showAlert gets the receiver's context, not an activity.
					MyShriramActivity.showAlert(context,msg);
				} else
					MyShriramActivity.networkStatus = "Connected";
			} else if (noConnectivity) {
				MyShriramActivity.networkStatus = "No Network";
					String msg = context.getResources().getString(R.string.no_internet);
					MyShriramActivity.showAlert(context,msg);
			} else
				MyShriramActivity.networkStatus = "Connected";
		}

	}


}
