/*
 * Runs the start-up path against a StubServer started and stopped around each test. The first test
 * shows that a first splash run opens WelcomeActivity, that starting the app fills the hub's list
 * and the local ProductStore with the server's products, and that a later splash run opens
 * LoginEntry instead. The second test sets a different version in the server data and expects
 * LoginEntry to show a mismatch dialog and open no further activity.
 */
package com.valvivio.slic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.valvivio.slic.Activity.LoginEntry;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Activity.SplashActivity;
import com.valvivio.slic.Activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.ProductStore;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Launcher.startServer();
    }

    @After
    public void tearDown() {
        Launcher.stopServer();
    }

    @Test
    public void freshInstallShowsWelcomeThenDownloadsCatalogueAndOpensHub() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Launcher.next gives the screen the splash run opened; on a first run with no stored
        // state it must be WelcomeActivity.
        Activity screen = Launcher.next();
        assertTrue(screen instanceof WelcomeActivity);

        Activity hub = Launcher.start();
        assertTrue(hub instanceof NavigationActivity);
        // The product list view may not exist yet, so the wait runs until it can be found before
        // its adapter is counted.
        Launcher.waitFor(() -> ((android.widget.ListView) hub.findViewById(R.id.my_listview)) != null);
        assertEquals(server.data().getJSONArray("products").length(),
                ((android.widget.ListView) hub.findViewById(R.id.my_listview)).getAdapter().getCount());
        // Opening ProductStore on the hub shows that the catalogue was stored locally as well as
        // shown: one row per server product, with the first title in column pName.
        Cursor products = new ProductStore(hub).open().getProducts();
        assertEquals(server.data().getJSONArray("products").length(), products.getCount());
        products.moveToFirst();
        assertEquals(server.data().getJSONArray("products").getJSONObject(0).getString("title"), products.getString(products.getColumnIndex("pName")));

        // A second splash run, after the first run's state is stored, must go to LoginEntry rather
        // than the welcome screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Launcher.next() instanceof LoginEntry);
    }

    @Test
    public void versionMismatchShowsDialogAndStays() throws Exception {
        // Setting version "2.0" in the server data before start makes the app see a version
        // different from its own.
        server.data().put("version", "2.0");
        Activity screen = Launcher.start();
        assertTrue(screen instanceof LoginEntry);
        LoginEntry entry = (LoginEntry) screen;
        // The continue button becoming visible marks the point where the version check has run and
        // the dialog can be read.
        Launcher.waitFor(() -> entry.continueButton.getVisibility() == View.VISIBLE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Version Mismatch, Please Update the latest Application",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // peekNextStartedActivity does not remove the intent; null here means the app stays on
        // LoginEntry.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }
}
