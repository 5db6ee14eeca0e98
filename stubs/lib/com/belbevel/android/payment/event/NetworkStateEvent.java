// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's event for a change of connectivity.
package com.belbevel.android.payment.event;

public class NetworkStateEvent {
    public final boolean online;

    public NetworkStateEvent(boolean online) {
        this.online = online;
    }
}
