// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's base activity: subscribes the activity to the SDK's EventBus events while it is started.
package com.belbevel.android.payment;

import android.app.Activity;

import de.greenrobot.event.EventBus;

public class EventedBaseActivity extends Activity {
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
