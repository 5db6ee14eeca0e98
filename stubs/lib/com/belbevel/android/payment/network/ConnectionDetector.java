// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's connectivity check (also used by the app's screens): true when a network is connected.
package com.belbevel.android.payment.network;

import android.content.Context;

public class ConnectionDetector {
    public static boolean getConnectivityStatus(Context context) {
        return NetworkStateReceiver.isOnline(context);
    }
}
