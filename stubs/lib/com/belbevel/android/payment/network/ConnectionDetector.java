// Stand-in for the payment SDK's ConnectionDetector (com.belbevel.android.payment, not a public
// artifact): says whether the device has a connected network, as the app's refresh screens ask.
package com.belbevel.android.payment.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    public static boolean getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
