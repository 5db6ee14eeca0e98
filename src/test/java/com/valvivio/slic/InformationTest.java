/*
 * Tests the signed-in hub's information screens against the stub server: branch locator, download
 * forms, About Us, and the complaint and compliment dialogs. The branch locator needs a faked
 * location and an enabled provider. It also needs its download service run by hand, because
 * Robolectric only records a started service. Its results are then read from the fragment found by
 * tag. The contact tests fill dialog fields, save, and compare the server's stored complaints or
 * feedback with what was entered.
 */
package com.valvivio.slic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentAboutUsViewPager;
import com.valvivio.slic.Fragment.FragmentBranchLocator;
import com.valvivio.slic.Fragment.FragmentContactUs;
import com.valvivio.slic.Fragment.FragmentDownload_Form;
import com.valvivio.slic.Others.DownloadBranchService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.Branch;
import unnamed.ServiceUrls;

/** Information: branch locator, download forms, about us, complaint and compliment. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    StubServer server;
    NavigationActivity hub;

    @Before
    public void setUp() throws Exception {
        server = Launcher.startServer();
        hub = Launcher.signedInHub("9876543210", "1234");
    }

    @After
    public void tearDown() {
        Launcher.stopServer();
    }

    /**
     * Places the phone at 13.0827,80.2707 (Chennai centre), opens drawer row 6 and runs the branch
     * download it starts.
     */
    void openBranchLocatorInChennai() {
        // Enables the network provider and sets a last known passive fix at the given point, both
        // through the location manager's shadow.
        LocationManager locations = (LocationManager) hub.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.PASSIVE_PROVIDER);
        here.setLatitude(13.0827);
        here.setLongitude(80.2707);
        shadowOf(locations).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, here);

        hub.onNavigationDrawerItemSelected(6);
        // Drawer row 6 starts DownloadBranchService; since Robolectric only records the start, the
        // service is built and onHandleIntent is called with that same intent on the test thread.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadBranchService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownloadBranchService.class, service).create().get().onHandleIntent(service);
    }

    @Test
    public void branchDownloadFillsTheTableAndListsTheNearestFirst() throws Exception {
        // Granted up front, so the locator can list nearby branches without asking; the next test
        // covers asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openBranchLocatorInChennai();

        Launcher.waitFor(() -> {
            FragmentBranchLocator locator = (FragmentBranchLocator) hub.getSupportFragmentManager().findFragmentByTag("BRANCHLOCATOR");
            return locator != null && locator.nearbyMode && locator.branchList.getAdapter() != null;
        });
        FragmentBranchLocator locator = (FragmentBranchLocator) hub.getSupportFragmentManager().findFragmentByTag("BRANCHLOCATOR");
        // Every branch the server holds is loaded into branchData, though the list shows only the
        // nearby ones.
        assertEquals(server.data().getJSONArray("branches").length(), FragmentBranchLocator.branchData.getBranchCount());
        ListAdapter rows = locator.branchList.getAdapter();
        // From the server's data, ten branches fall near the given point.
        assertEquals(10, rows.getCount());
        // 13.0827,80.2707 (Chennai centre): T Nagar is nearest, Hyderabad and Mumbai are left out
        assertEquals("Chennai T Nagar", ((Branch) rows.getItem(0)).getBranchName());
        // Each row's road distance is no larger than the next one's, so the list runs nearest
        // first.
        for (int i = 1; i < rows.getCount(); i++)
            assertTrue(((Branch) rows.getItem(i - 1)).getRoadDistance() <= ((Branch) rows.getItem(i)).getRoadDistance());

        // The row's view with id 0 is the one whose click starts the maps intent checked next.
        rows.getView(0, null, locator.branchList).findViewById(0).performClick();
        Intent maps = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Branch first = (Branch) rows.getItem(0);
        // The directions URL uses the branch's own coordinates as the destination and gives no
        // start point.
        assertEquals("http://maps.google.com/maps?&daddr=" + first.getLatitude() + "," + first.getLongitude(), maps.getDataString());
    }

    @Test
    public void branchLocatorListsTheNearestOnceLocationIsGrantedOnFirstUse() throws Exception {
        // No permission is granted here, so opening the locator asks for fine location.
        openBranchLocatorInChennai();
        Launcher.waitFor(() -> hub.getSupportFragmentManager().findFragmentByTag("BRANCHLOCATOR") != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is set on the shadow and the result is then delivered to the hub, as when the
        // user accepts the system prompt.
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        FragmentBranchLocator locator = (FragmentBranchLocator) hub.getSupportFragmentManager().findFragmentByTag("BRANCHLOCATOR");
        Launcher.waitFor(() -> locator.nearbyMode && locator.branchList.getAdapter() != null);
        assertEquals(10, locator.branchList.getAdapter().getCount());
        assertEquals("Chennai T Nagar", ((Branch) locator.branchList.getAdapter().getItem(0)).getBranchName());
        // The static progress dialog is closed once the nearby list is shown.
        assertFalse(NavigationActivity.progressDialog.isShowing());
    }

    @Test
    public void formsAreListedAndOpenTheirUrl() throws Exception {
        // Drawer row 7 opens the forms screen, tagged DOWNLOADFORMS.
        hub.onNavigationDrawerItemSelected(7);
        Launcher.idleFor(100);
        FragmentDownload_Form forms = (FragmentDownload_Form) hub.getSupportFragmentManager().findFragmentByTag("DOWNLOADFORMS");
        Launcher.waitFor(() -> forms.listAdapter != null);
        // There are two groups, and group 0 has one child per entry in the server's claim forms.
        assertEquals(2, forms.listAdapter.getGroupCount());
        JSONArray claims = server.data().getJSONObject("forms").getJSONArray("claim");
        assertEquals(claims.length(), forms.listAdapter.getChildrenCount(0));
        forms.downloadList.expandGroup(0);
        // With group 0 expanded, position 1 is its first child, because position 0 is the group
        // header.
        forms.downloadList.performItemClick(null, 1, 0);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url(claims.getJSONObject(0).getString("FormNameURL")), browser.getDataString());
    }

    @Test
    public void aboutUsLoadsItsPage() {
        hub.onNavigationDrawerItemSelected(12);
        Launcher.idleFor(100);
        // About Us loads a fixed page under ServiceUrls.htmlUrl, not anything from the stub
        // server.
        assertEquals(ServiceUrls.htmlUrl + "Aboutus.html", shadowOf(FragmentAboutUsViewPager.webView).getLastLoadedUrl());
    }

    FragmentContactUs contactUs() {
        hub.onNavigationDrawerItemSelected(13);
        Launcher.idleFor(100);
        return (FragmentContactUs) hub.getSupportFragmentManager().findFragmentByTag("CONTACTUS");
    }

    /**
     * Returns the latest dialog's message text, or an empty string when there is no dialog or
     * message view yet, so the polled startsWith never sees null.
     */
    String confirmation() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void complaintNeedsItsFieldsAndIsStoredWithTypeAndSubType() throws Exception {
        FragmentContactUs contact = contactUs();
        hub.findViewById(R.id.btcompliants).performClick();
        // Opening the complaint dialog loads three complaint types from the server and prefills
        // the signed-in customer's name.
        Launcher.waitFor(() -> contact.complaintNames.size() == 3);
        assertEquals("Ravi Kumar", contact.complaintNameField.getText().toString());

        // A touch comes before setSelection; choosing type 2 loads its three subtypes.
        contact.complaintTypeSpinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        contact.complaintTypeSpinner.setSelection(2);
        Launcher.waitFor(() -> contact.complaintSubNames.size() == 3 && contact.complaintSubTypeSpinner.getAdapter() != null);
        // Under type 2, subtype 1 is what is stored as SubEnquiry below.
        contact.complaintSubTypeSpinner.setSelection(1);
        contact.complaintEmailField.setText("ravi.kumar@example.in");
        contact.complaintIdentityField.setText("P1001001");
        contact.complaintCheck.setChecked(true);

        // The first save has no details and is refused with the comp_details string.
        FragmentContactUs.complaintDialog.findViewById(R.id.btSave).performClick();
        assertEquals(hub.getString(R.string.comp_details), ShadowToast.getTextOfLatestToast());

        contact.complaintDetailsField.setText("The premium I paid in June is not shown.");
        FragmentContactUs.complaintDialog.findViewById(R.id.btSave).performClick();
        Launcher.waitFor(() -> confirmation().startsWith("Complaint registered"));
        JSONObject stored = server.data().getJSONArray("complaints").getJSONObject(0);
        assertEquals("Premium Payment", stored.getString("Enquiry"));
        assertEquals("Receipt not received", stored.getString("SubEnquiry"));
        assertEquals("C1001", stored.getString("CustomerId"));
        // Only the second save reached the server.
        assertEquals(1, server.data().getJSONArray("complaints").length());
    }

    @Test
    public void complimentIsStored() throws Exception {
        FragmentContactUs contact = contactUs();
        hub.findViewById(R.id.btcompliments).performClick();
        contact.complimentEmailField.setText("ravi.kumar@example.in");
        contact.complimentDetailsField.setText("Quick help at the T Nagar branch.");
        contact.complimentCheck.setChecked(true);
        // The compliment form is saved through the same static complaintDialog field and its
        // btSave button.
        FragmentContactUs.complaintDialog.findViewById(R.id.btSave).performClick();
        Launcher.waitFor(() -> confirmation().startsWith("Thank you"));
        JSONObject stored = server.data().getJSONArray("feedback").getJSONObject(0);
        assertEquals("Quick help at the T Nagar branch.", stored.getString("Remarks"));
        // The customer name is filled from the signed-in customer and is never typed by the test.
        assertEquals("Ravi Kumar", stored.getString("CustomerName"));
    }
}
