/*
 * Checks, without any server, that the launcher entry of the app resolves to SplashActivity and
 * that creating it shows a progress bar and sets the static isAppAlreadyRun flag to "N". It also
 * checks that connectivity broadcasts update the static networkStatus string, first to "No
 * Network" and then to "Connected".
 */
package com.valvivio.slic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsSplashAndReadsFirstRunFlag() {
        Application app = RuntimeEnvironment.getApplication();
        // Limiting the intent to the app's own package means resolveActivity can only find this
        // app's launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        // Preset to "Y" so the "N" asserted afterwards can only come from the splash screen's
        // setup.
        MyShriramActivity.isAppAlreadyRun = "Y";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.progressBar);
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        assertEquals("N", MyShriramActivity.isAppAlreadyRun);
    }

    @Test
    public void networkStatusFollowsConnectivity() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and EXTRA_NO_CONNECTIVITY true, the broadcast describes a lost
        // connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        // Broadcasts are delivered on the main looper, so it is idled before the status is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Network", MyShriramActivity.networkStatus);

        // A connected Wi-Fi network, paired with EXTRA_NO_CONNECTIVITY false, describes a regained
        // connection.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected", MyShriramActivity.networkStatus);
    }
}
