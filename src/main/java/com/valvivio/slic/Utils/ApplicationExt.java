/*
 * Application subclass whose startup only runs the base class onCreate.
 */
package com.valvivio.slic.Utils;

import android.app.Application;

public class ApplicationExt extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
