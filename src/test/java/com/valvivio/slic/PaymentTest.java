/*
 * Drives the payment screens of NavigationActivity under Robolectric against a StubServer that
 * Launcher starts before each test and stops after it. Each test opens the hub as a guest or as
 * the signed-in customer 9876543210, selects drawer entries and clicks views, then polls with
 * Launcher.waitFor until the main looper's work yields the expected toast, fragment or dialog.
 * payOnline walks the gateway round trip by hand: it finds the activity launched for result,
 * builds the OTP activity from that intent, feeds its result back to the hub and creates the
 * confirmation screen. Server-side effects are checked by reading the payments and premium dues in
 * server.data().
 */
package com.valvivio.slic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevel.android.payment.OTPReadingActivity;
import com.belbevel.android.payment.service.PaymentService;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Activity.PaymentConfirmActivity;
import com.valvivio.slic.Fragment.FragmentPaymentHistory;
import com.valvivio.slic.Fragment.FragmentPaymentOptionsDetailScreen;
import com.valvivio.slic.Fragment.FragmentPremiumPayment;
import com.valvivio.slic.Fragment.FragmentQuickpay;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ServiceUrls;

/** Payments: quick pay, pay online through the gateway, other ways to pay, history. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * The running server for this test; its data() backs the assertions on payments and dues.
     */
    StubServer server;
    NavigationActivity hub;

    @Before
    public void setUp() throws Exception {
        // startServer also remounts the phone's storage and clears the tracked activities, so no
        // activity carries over from an earlier test.
        server = Launcher.startServer();
    }

    @After
    public void tearDown() {
        // stopServer nulls Launcher's static field, so the next setUp starts a fresh server with
        // fresh data.
        Launcher.stopServer();
    }

    void open(boolean signedIn) {
        // The signed-in path goes through the sign-in screen and returns the hub the app restarts;
        // the guest path just builds a hub directly.
        hub = signedIn ? Launcher.signedInHub("9876543210", "1234") : Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    /** Drawer 10, a row of the payment options. */
    void paymentOption(int row) {
        // Drawer entry 10 shows the payment options list; the short idle lets the fragment
        // transaction commit before the list is looked up.
        hub.onNavigationDrawerItemSelected(10);
        Launcher.idleFor(100);
        ListView options = (ListView) hub.findViewById(R.id.listpremium);
        // getChildAt only returns attached rows, so row must be one the list has laid out, or a
        // null view is passed.
        options.performItemClick(options.getChildAt(row), row, row);
        Launcher.idleFor(100);
    }

    @Test
    public void quickPayFindsThePolicyOrSaysNone() {
        open(false);
        // Entry 5 opens the quick pay fragment, which is then found by its tag PAYQUICK.
        hub.onNavigationDrawerItemSelected(5);
        Launcher.idleFor(100);
        FragmentQuickpay quickpay = (FragmentQuickpay) hub.getSupportFragmentManager().findFragmentByTag("PAYQUICK");
        // A number absent from the server's dues, so the search ends in the no-policy toast.
        quickpay.policyInput.setText("P9999999");
        hub.findViewById(R.id.btnSearch).performClick();
        Launcher.waitFor(() -> "No policy Found for Entered Policy Number".equals(ShadowToast.getTextOfLatestToast()));

        // Typed in lower case on purpose; the assertion below expects it shown as P1001001.
        quickpay.policyInput.setText("p1001001");
        hub.findViewById(R.id.btnSearch).performClick();
        // Waits for both the detail fragment and its view, since the fragment can be added before
        // its layout is inflated.
        Launcher.waitFor(() -> hub.getSupportFragmentManager().findFragmentByTag("PAYMENTDETAIL") != null
                && hub.findViewById(R.id.tvLoanNo) != null);
        assertEquals("P1001001", ((TextView) hub.findViewById(R.id.tvLoanNo)).getText().toString());
        assertEquals("Term Shield", ((TextView) hub.findViewById(R.id.tvVehicleNo)).getText().toString());
        assertEquals("10920", ((TextView) hub.findViewById(R.id.etAmount)).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) hub.findViewById(R.id.tvName)).getText().toString());
    }

    /** From the payment form to the confirmation screen through the payment SDK's OTP page. */
    PaymentConfirmActivity payOnline() {
        paymentOption(0);
        ((EditText) hub.findViewById(R.id.etSearchPerson)).setText("9876543210");
        hub.findViewById(R.id.btnSearch).performClick();
        // loansDialog is a static field of FragmentPremiumPayment, so it is read without a
        // fragment reference.
        Launcher.waitFor(() -> FragmentPremiumPayment.loansDialog != null && FragmentPremiumPayment.loansDialog.isShowing());
        ListView policies = (ListView) FragmentPremiumPayment.loansDialog.findViewById(R.id.lsLoans);
        // The server holds two policies for this mobile; the first is picked next.
        assertEquals(2, policies.getAdapter().getCount());
        // A null view is passed because the selection is made by position.
        policies.performItemClick(null, 0, 0);
        Launcher.waitFor(() -> hub.findViewById(R.id.btPay) != null);

        ((EditText) hub.findViewById(R.id.etMobile)).setText("9876543210");
        ((EditText) hub.findViewById(R.id.etEmail)).setText("ravi.kumar@example.in");
        // The Techprocess option routes payment through the SDK's gateway, and the acknowledgement
        // box must be ticked before paying.
        hub.findViewById(R.id.radio_Techprocess).performClick();
        ((CheckBox) hub.findViewById(R.id.checkAcknowlege)).setChecked(true);
        hub.findViewById(R.id.btPay).performClick();
        // The confirmation is a framework AlertDialog, unlike the support-library one used for
        // sign-out.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A one-element array lets the lambda below store the intent it finds.
        ShadowActivity.IntentForResult[] gateway = new ShadowActivity.IntentForResult[1];
        Launcher.waitFor(() -> {
            // Drains every activity the hub started for a result and keeps the one with the
            // gateway's request code; other started intents are discarded.
            for (ShadowActivity.IntentForResult started; (started = shadowOf(hub).getNextStartedActivityForResult()) != null; )
                if (started.requestCode == NavigationActivity.REQUEST_TECH_PROCESS)
                    gateway[0] = started;
            return gateway[0] != null;
        });
        // Robolectric does not launch activities, so the OTP page is built from the gateway intent
        // here.
        OTPReadingActivity otp = Robolectric.buildActivity(OTPReadingActivity.class, gateway[0].intent).setup().get();
        otp.edit_otp.setText("123456");
        otp.authorize.performClick();
        // Authorizing finishes the OTP page once its result is set, which this wait detects.
        Launcher.waitFor(otp::isFinishing);
        // Delivers the OTP page's result to the hub as the system would; the hub then starts
        // PaymentConfirmActivity, which next() creates.
        shadowOf(hub).receiveResult(gateway[0].intent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        return (PaymentConfirmActivity) Launcher.next();
    }

    JSONObject lastPayment() throws Exception {
        // The last entry in payments is the newest record; an empty array makes getJSONObject(-1)
        // throw.
        JSONArray payments = server.data().getJSONArray("payments");
        return payments.getJSONObject(payments.length() - 1);
    }

    @Test
    public void onlinePaymentFailsUnlessTheGatewayIsMadeToPay() throws Exception {
        open(true);
        // Recorded so the successful payment can be shown to raise the paid count.
        int paidBefore = server.data().getJSONObject("premiumDues").getJSONObject("P1001001").getInt("PaidInstallments");

        // Without approveNextPayment the gateway run ends in failure.
        PaymentConfirmActivity failed = payOnline();
        assertEquals(hub.getString(R.string.failed), failed.statusView.getText().toString());
        // The record starts as Pending and its status changes afterwards, so the test polls before
        // asserting.
        Launcher.waitFor(() -> !lastStatus().equals("Pending"));
        assertEquals("Failed", lastStatus());
        assertEquals("P1001001", lastPayment().getString("PolicyNo"));

        // Makes the next run through the payment service succeed, as the second half of this test
        // expects.
        PaymentService.approveNextPayment();
        PaymentConfirmActivity paid = payOnline();
        assertEquals(hub.getString(R.string.success), paid.statusView.getText().toString());
        Launcher.waitFor(() -> !lastStatus().equals("Pending"));
        assertEquals("Success", lastStatus());
        assertTrue(server.data().getJSONObject("premiumDues").getJSONObject("P1001001").getInt("PaidInstallments") > paidBefore);
    }

    /**
     * Wraps the checked JSON exception so the lookup can be used inside waitFor lambdas.
     */
    String lastStatus() {
        try {
            return lastPayment().getString("Status");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aMobileWithItsCountryCodeGetsTheFirstDigitMessage() {
        open(true);
        paymentOption(0);
        ((EditText) hub.findViewById(R.id.etSearchPerson)).setText("9876543210");
        hub.findViewById(R.id.btnSearch).performClick();
        Launcher.waitFor(() -> FragmentPremiumPayment.loansDialog != null && FragmentPremiumPayment.loansDialog.isShowing());
        ((ListView) FragmentPremiumPayment.loansDialog.findViewById(R.id.lsLoans)).performItemClick(null, 0, 0);
        Launcher.waitFor(() -> hub.findViewById(R.id.btPay) != null);

        ((EditText) hub.findViewById(R.id.etMobile)).setText("+919876543210");
        hub.findViewById(R.id.btPay).performClick();
        // Checked right after the click without waiting, so the +91 prefix is rejected
        // synchronously by the form's validation.
        assertEquals(hub.getString(R.string.mobile_number_first_letter), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOtherWayToPayShowsItsPage() {
        open(false);
        // Row 3 opens the payment options page tagged PAYMENTOPTIONS, whose web view loads
        // csc.html under ServiceUrls.htmlUrl.
        paymentOption(3);
        FragmentPaymentOptionsDetailScreen page = (FragmentPaymentOptionsDetailScreen) hub.getSupportFragmentManager().findFragmentByTag("PAYMENTOPTIONS");
        assertEquals(ServiceUrls.htmlUrl + "csc.html", shadowOf(page.premiumWebView).getLastLoadedUrl());
    }

    @Test
    public void historyListsTheCustomersPaymentsAndAsksGuestsToSignIn() {
        open(true);
        paymentOption(0);
        // historyList is static; row 0 for a signed-in customer also fills it, and the adapter
        // appears once the history call returns.
        Launcher.waitFor(() -> FragmentPaymentHistory.historyList.getAdapter() != null);
        ListView rows = FragmentPaymentHistory.historyList;
        assertEquals(2, rows.getAdapter().getCount());
        android.view.View first = rows.getAdapter().getView(0, null, rows);
        StringBuilder text = new StringBuilder();
        Launcher.print(first, text);
        // The first row holds P1001002 with status Failed, per the server's payment data.
        assertTrue(text.toString(), text.toString().contains("P1001002") && text.toString().contains("Failed"));

        // signed out, the hub restarts as a guest's
        hub.onOptionsItemSelected(new RoboMenuItem(1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sign-out restarts the hub, and AccountTest.restartedHub returns the new guest
        // instance.
        hub = AccountTest.restartedHub();
        paymentOption(0);
        StringBuilder guest = new StringBuilder();
        Launcher.print(hub.findViewById(R.id.lytRel), guest);
        // Launcher.print indents each visible text with two spaces and ends it with a newline, so
        // the guest sees exactly one line.
        assertEquals("  Please sign in to see your payment history\n", guest.toString());
    }
}
