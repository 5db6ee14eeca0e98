/*
 * Checks the home screen's renewal and customer-care buttons without signing in: the hub is built
 * directly and drawer row 1 is shown. Each button is judged by the intent it starts. Those intents
 * are polled for, since the renewal link is first fetched from the stub server.
 */
package com.valvivio.slic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.valvivio.slic.Activity.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The home screen's renewal button and its customer-care rows (call, e-mail). */
@RunWith(RobolectricTestRunner.class)
public class HomeCareTest {
    StubServer server;
    NavigationActivity hub;

    @Before
    public void setUp() throws Exception {
        server = Launcher.startServer();
        // Built with Robolectric directly instead of through Launcher's sign-in, so these buttons
        // are reached with no customer signed in.
        hub = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        hub.onNavigationDrawerItemSelected(1);
        Launcher.idleFor(100);
    }

    @After
    public void tearDown() {
        Launcher.stopServer();
    }

    Intent started() {
        // A one-element array lets the waitFor lambda keep the intent it found.
        Intent[] intent = new Intent[1];
        Launcher.waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    @Test
    public void renewalOpensTheReturnedPageInABrowser() throws Exception {
        hub.findViewById(R.id.qpOptionsID).performClick();
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected page is the server's renewalPaymentPage path turned into a full URL by
        // server.url.
        assertEquals(server.url(server.data().getString("renewalPaymentPage")), browser.getDataString());
    }

    @Test
    public void careCanBeCalledOrMailed() {
        hub.findViewById(R.id.lytcall).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800-555-0100", dial.getDataString());

        hub.findViewById(R.id.lytcontact).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) contact.findViewById(R.id.listView1);
        rows.performItemClick(null, 0, 0);
        // The started intent carries the mail intent in EXTRA_INTENT, the way a chooser does, so
        // the check unwraps it first.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }
}
