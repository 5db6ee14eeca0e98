/*
 * Runs the app's product screens under Robolectric against a StubServer that setUp starts and
 * tearDown stops around every test. Each test opens the hub with Launcher.start, moves between
 * screens by clicks, menu items or direct calls, and reads the current screen through shown.
 * Expected values come from server.data(), the JSON the screens are expected to show. The same
 * JSON is read back afterwards to check what the app sent, such as stored leads and notification
 * flags. Tests that need a signed-in user call signIn before Launcher.start, so the preferences
 * are set when the hub first reads them.
 */
package com.valvivio.slic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentHotDeal;
import com.valvivio.slic.Fragment.FragmentInsuranceEligibleDetail;
import com.valvivio.slic.Fragment.FragmentProductDetail;
import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.Fragment.FragmentSubProductDetail;
import com.valvivio.slic.Fragment.FragmentUserDeal;
import com.valvivio.slic.Fragment.NoticationList;
import com.valvivio.slic.transition.CommonFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

/** Products: home list, product cards, features and eligibility, hot deals, notifications and notified deals, share. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * Assigned in setUp before each test; tests read and even change its data() JSON while the app
     * is running.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Launcher.startServer();
    }

    @After
    public void tearDown() {
        Launcher.stopServer();
    }

    /** Ravi Kumar (C1001) signed in, as the sign-in screen leaves the preferences. */
    void signIn() {
        // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so the values are stored before
        // the following Launcher.start returns a hub that reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.valvivio.slic", 0).edit()
                .putString("LoginStatus", "Y").putString("UserID", "C1001").putString("MobileNumber", "9876543210")
                .putString("UserName", "Ravi Kumar").commit();
    }

    /**
     * Returns whichever fragment currently fills content_frame, or null if none; callers cast it,
     * so they must first wait until the expected type is showing.
     */
    Fragment shown(NavigationActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void bannerKeepsOneSlidePerPlanAfterReturningToTheList() throws Exception {
        NavigationActivity hub = (NavigationActivity) Launcher.start();
        FragmentProductList home = (FragmentProductList) shown(hub);
        // The list must hold one entry per slide; if returning to the list added the slides again,
        // the size would be twice the slide count and the second assertion would fail.
        int slides = server.data().getJSONArray("slides").length();
        assertEquals(slides, home.products.size());

        home.aboutButton.performClick();
        Launcher.waitFor(() -> !(shown(hub) instanceof FragmentProductList));
        hub.onBackPressed();
        // Waits for the same fragment instance to be back and resumed, so the second count is
        // taken after its resume work has run.
        Launcher.waitFor(() -> shown(hub) == home && home.isResumed());
        assertEquals(slides, home.products.size());
    }

    @Test
    public void productRowShowsPlanCardsThenFeaturesAndEligibility() throws Exception {
        NavigationActivity hub = (NavigationActivity) Launcher.start();
        FragmentProductList home = (FragmentProductList) shown(hub);
        ListView rows = home.productListView;
        JSONArray products = server.data().getJSONArray("products");
        assertEquals(products.length(), rows.getAdapter().getCount());
        // Builds the row for position 1, the second product, with no recycled view, so its text
        // comes straight from the adapter's data.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals(products.getJSONObject(1).getString("title"), ((TextView) row.findViewById(R.id.productName)).getText().toString());

        // Savings Plans (product 2) has the plans 102 and 103
        rows.performItemClick(row, 1, 1);
        Launcher.waitFor(() -> shown(hub) instanceof FragmentProductDetail);
        FragmentProductDetail detail = (FragmentProductDetail) shown(hub);
        // An idle period before the pager is read, so its pages exist when the count and
        // pageFragments are checked.
        Launcher.idleFor(500);
        assertEquals(2, detail.mViewPager.getAdapter().getCount());
        // The indicator reads "current / total", so the first of the two plan pages shows as "1 /
        // 2".
        assertEquals("1 / 2", detail.indicatorText.getText().toString());
        CommonFragment card = (CommonFragment) detail.pageFragments.get(0);
        assertEquals("102", card.description);

        assertEquals("Features", ((TextView) card.address3).getText().toString());
        // The card's address3 view acts as the Features button; the detail page it opens must load
        // the features URL of plan 102, the first card.
        card.address3.performClick();
        Launcher.waitFor(() -> shown(hub) instanceof FragmentSubProductDetail);
        FragmentSubProductDetail features = (FragmentSubProductDetail) shown(hub);
        assertEquals("Assured Income Plus", features.titleText.getText().toString());
        assertTrue(shadowOf(features.contentWebView).getLastLoadedUrl().endsWith("/PlanPage/102/Features"));

        // The next button moves on to eligibility for the same plan, keeping plan 102 and its
        // title in matchedName.
        features.nextButton.performClick();
        Launcher.waitFor(() -> shown(hub) instanceof FragmentInsuranceEligibleDetail);
        FragmentInsuranceEligibleDetail eligible = (FragmentInsuranceEligibleDetail) shown(hub);
        assertTrue(shadowOf(eligible.eligibleWebView).getLastLoadedUrl().endsWith("/PlanPage/102/Eligibility"));
        assertEquals("Assured Income Plus", eligible.matchedName);
    }

    @Test
    public void confirmedHotDealIsStoredAsLead() throws Exception {
        signIn();
        NavigationActivity hub = (NavigationActivity) Launcher.start();
        hub.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(4));
        // Selecting menu item 4 must leave a FragmentHotDeal showing; the wait ends once that
        // fragment has its adapter.
        Launcher.waitFor(() -> ((FragmentHotDeal) shown(hub)).adapter != null);
        FragmentHotDeal deals = (FragmentHotDeal) shown(hub);
        // the two deals still valid for C1001; the ended one is left out
        assertEquals(2, deals.dealList.getAdapter().getCount());
        View row = deals.dealList.getAdapter().getView(0, null, deals.dealList);
        String deal = ((TextView) row.findViewById(R.id.tvdisplay)).getText().toString();

        row.findViewById(0).performClick();
        // optJSONArray gives null until a "leads" array exists, hence the null check; exactly one
        // lead must be stored.
        Launcher.waitFor(() -> server.data().optJSONArray("leads") != null && server.data().optJSONArray("leads").length() == 1);
        JSONObject lead = server.data().getJSONArray("leads").getJSONObject(0);
        assertEquals("hotdeals", lead.getString("IntProduct"));
        // The lead's Remarks must equal the deal text shown in the row, and MobileNo the number
        // signIn stored.
        assertEquals(deal, lead.getString("Remarks"));
        assertEquals("9876543210", lead.getString("MobileNo"));
    }

    @Test
    public void notificationDealAppliedIsReadAndBadgeDrops() throws Exception {
        signIn();
        NavigationActivity hub = (NavigationActivity) Launcher.start();
        hub.invalidateOptionsMenu();
        // unread and unexpired: "Premium due" and the "Top-up offer" deal
        Launcher.waitFor(() -> hub.notificationBadge != null && hub.notificationBadge.getText().toString().equals("2"));

        hub.notificationBell.performClick();
        // The list holds all three notifications, while the badge counted only the two that are
        // unread and unexpired.
        Launcher.waitFor(() -> shown(hub) instanceof NoticationList && ((NoticationList) shown(hub)).getListAdapter().getCount() == 3);
        NoticationList list = (NoticationList) shown(hub);
        assertEquals("Top-up offer", list.notifications.get(1).getTitle());

        // Called directly with a null view; position 1 is the "Top-up offer" entry checked just
        // above.
        list.onListItemClick(list.getListView(), null, 1, 1);
        Launcher.waitFor(() -> shown(hub) instanceof FragmentUserDeal);
        FragmentUserDeal deal = (FragmentUserDeal) shown(hub);
        assertEquals("Top-up offer", deal.title.getText().toString());
        assertEquals("Ravi Kumar", FragmentUserDeal.customerName.getText().toString());
        // customerName and termsCheckBox are static fields of FragmentUserDeal; the terms box is
        // checked before the apply click.
        FragmentUserDeal.termsCheckBox.setChecked(true);
        deal.apply.performClick();

        Launcher.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(hub.getString(R.string.apply_successfully), ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // Confirming the success dialog must return to the full three-entry list, with the applied
        // deal flagged Applied and Read on the server.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.waitFor(() -> shown(hub) instanceof NoticationList && ((NoticationList) shown(hub)).getListAdapter().getCount() == 3);
        JSONObject applied = server.data().getJSONArray("notifications").getJSONObject(1);
        assertEquals("Y", applied.getString("Applied"));
        assertEquals("Y", applied.getString("Read"));

        // Asks for a fresh count; after it, the badge must be hidden and the static
        // notificationCount must be zero.
        hub.fetchNotificationCount();
        Launcher.waitFor(() -> hub.notificationBadge.getVisibility() == View.GONE);
        assertEquals(0, MyShriramActivity.notificationCount);
    }

    @Test
    public void signInThenBellShowsTheUnreadNotifications() throws Exception {
        NavigationActivity guest = (NavigationActivity) Launcher.start();
        // Signs in through the sign-in screen with the mobile number and PIN, instead of writing
        // preferences; the restarted hub must show the same badge and list as in the test above.
        AccountTest.signIn(AccountTest.openSignIn(guest), "9876543210", "1234");
        NavigationActivity hub = AccountTest.restartedHub();
        hub.invalidateOptionsMenu();
        Launcher.waitFor(() -> hub.notificationBadge != null && hub.notificationBadge.getText().toString().equals("2"));
        hub.notificationBell.performClick();
        Launcher.waitFor(() -> shown(hub) instanceof NoticationList && ((NoticationList) shown(hub)).getListAdapter().getCount() == 3);
    }

    @Test
    public void catalogueChangeReachesHomeAfterTheRefresh() throws Exception {
        signIn();
        NavigationActivity hub = (NavigationActivity) Launcher.start();
        // the start's own requests are answered before the catalogue changes
        Launcher.waitFor(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        Launcher.idleFor(100);
        server.data().getJSONArray("products").getJSONObject(1).put("title", "Savings and Income Plans");
        // Confirming the dialog opened by menu item 1 yields a restarted hub, whose second row is
        // polled until it shows the changed title.
        hub.onOptionsItemSelected(new RoboMenuItem(1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NavigationActivity guest = AccountTest.restartedHub();
        ListView rows = ((FragmentProductList) shown(guest)).productListView;
        Launcher.waitFor(() -> ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.productName))
                .getText().toString().equals("Savings and Income Plans"));
    }

    @Test
    public void shareOpensShareSheetWithServerLink() throws Exception {
        signIn();
        NavigationActivity hub = (NavigationActivity) Launcher.start();
        hub.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals; getNextStartedActivity removes the intent it returns, so it
        // must be kept here.
        Intent[] started = new Intent[1];
        Launcher.waitFor(() -> (started[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT; its text must carry the server
        // link with ref set to the signed-in user ID.
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://mobile.insurer.example/app/download?ref=C1001", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
