/*
 * Runs SessionTimeoutRunnable after 180 seconds without user input while the activity is in the
 * foreground. onResume starts the countdown, each touch or key event restarts it, and onStop
 * cancels it.
 */
package com.valvivio.slic.Utils;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import unnamed.IdleTimeoutHandler;
import unnamed.SessionTimeoutRunnable;

public class MyBaseActivity extends AppCompatActivity {
    public Handler handler = new IdleTimeoutHandler(this);
    public Runnable idleTimeoutTask = new SessionTimeoutRunnable(this);

    public void resetIdleTimer() {
        // Removing the pending task first means at most one timeout is ever waiting.
        handler.removeCallbacks(idleTimeoutTask);
        handler.postDelayed(idleTimeoutTask, 180 * 1000);
    }

    public void cancelIdleTimer() {
        handler.removeCallbacks(idleTimeoutTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        resetIdleTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelIdleTimer();
    }

    @Override
    public void onUserInteraction() {
        resetIdleTimer();
    }
}
