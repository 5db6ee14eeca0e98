/*
 * Works the change request screen in Robolectric against the stub server that Launcher starts.
 * setUp starts the server before the test and tearDown stops it after. The test signs in to the
 * hub and opens the screen from the options menu. It then opens the address dialog and checks that
 * the state picker and then the city picker fill from the server's lists.
 */
package com.valvivio.slic;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.ChangeAddressDialog;
import com.valvivio.slic.Fragment.FragmentChangeRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The older change request opened from the hub's menu, with its address dialog. */
@RunWith(RobolectricTestRunner.class)
public class ChangeRequestTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Launcher.startServer();
    }

    @After
    public void tearDown() {
        Launcher.stopServer();
    }

    /**
     * Reads the list from whichever dialog was shown most recently, so the same call serves the
     * state list first and the city list once a state is picked.
     */
    static ListView picker() {
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.li_Statelist);
    }

    @Test
    public void changeRequestAddressDialogPicksStateThenCityFromTheServer() {
        NavigationActivity hub = Launcher.signedInHub("9876543210", "1234");
        // Menu item 9 puts the change request screen in the content frame; idling lets that
        // fragment transaction run before the frame is read.
        hub.onOptionsItemSelected(new RoboMenuItem(9));
        Launcher.idleFor(100);
        FragmentChangeRequest f = (FragmentChangeRequest) hub.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        f.changeAddressButton.performClick();
        Launcher.idleFor(100);
        ChangeAddressDialog dialog = (ChangeAddressDialog) f.getChildFragmentManager().findFragmentByTag("Address Dialog");
        dialog.stateField.performClick();
        // The state list arrives from the server in the background, so the test polls until the
        // picker holds three entries instead of asserting at once.
        Launcher.waitFor(() -> picker() != null && picker().getAdapter().getCount() == 3);
        assertEquals("Tamil Nadu", picker().getAdapter().getItem(2));
        // Picking position 2 fills the state field and starts the city lookup for that state.
        picker().performItemClick(null, 2, 2);
        assertEquals("Tamil Nadu", dialog.stateField.getText().toString());
        // The same picker is reused for cities; waiting on both the dialog's city list and a count
        // of two keeps the test from reading the old three-row state adapter.
        Launcher.waitFor(() -> !dialog.cities.isEmpty() && picker().getAdapter().getCount() == 2);
        assertEquals("Chennai", String.valueOf(picker().getAdapter().getItem(0)));
    }
}
