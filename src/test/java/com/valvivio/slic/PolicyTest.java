/*
 * Exercises the policy servicing screens of a hub signed in as customer 9876543210 before every
 * test. Small static helpers read the fragment in content_frame, flatten a list's adapter rows
 * into pipe-separated text and click rows by position using freshly built views. Several tests
 * change server.data() first, such as enrolling more policies to C1001 or renaming a policy, and
 * then check that the app's reloads reflect the change. Expected values that the server computes
 * are obtained by calling its op directly instead of hard-coding them.
 */
package com.valvivio.slic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentMiniStatement;
import com.valvivio.slic.Fragment.FragmentMyPolicy;
import com.valvivio.slic.Fragment.FragmentPolicyStatus;
import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;
import com.valvivio.slic.Fragment.FragmentRequestStatus;
import com.valvivio.slic.Fragment.FragmentUlipRequest;
import com.valvivio.slic.Fragment.Fragment_Policy_Details;
import com.valvivio.slic.Fragment.Fragment_Policy_Enrollment;
import com.valvivio.slic.Fragment.Fragment_Premium_Calender;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Policy servicing: enroll, my policies, dashboard, details, calendar, receipts, status. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    StubServer server;
    NavigationActivity hub;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so the data changes made in one test do not reach the next.
        server = Launcher.startServer();
        // Every test starts from the hub the app restarts after signing in with this mobile and
        // MPIN.
        hub = Launcher.signedInHub("9876543210", "1234");
    }

    @After
    public void tearDown() {
        Launcher.stopServer();
    }

    /**
     * Null when no fragment is in the content frame, which fails the instanceof waits until a
     * screen is shown.
     */
    static Fragment shown(NavigationActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The texts of a list's rows, as its adapter shows them. */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // A missing adapter ends the loop at once, giving an empty string instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts(list.getAdapter().getView(i, null, list), out);
            out.append('\n');
        }
        return out.toString();
    }

    static String texts(View v, StringBuilder out) {
        // Buttons and edit texts are TextViews too, so their text is collected as well, each value
        // followed by '|'.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            // Walks child views depth-first, so texts appear in layout order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out.toString();
    }

    static void click(ListView list, int position) {
        // Passes a view built by the adapter, so rows that are not on screen can still be clicked.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static boolean toast(String text) {
        // Compares only the latest toast; with no toast shown the call returns null and this is
        // false.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    static FragmentPolicyViewDetails openDashboard(NavigationActivity hub, int row) {
        // Drawer entry 3 shows My Policy; the adapter is set only after the policy list loads.
        hub.onNavigationDrawerItemSelected(3);
        Launcher.waitFor(() -> shown(hub) instanceof FragmentMyPolicy && ((FragmentMyPolicy) shown(hub)).policyAdapter != null);
        click(((FragmentMyPolicy) shown(hub)).policyListView, row);
        Launcher.waitFor(() -> shown(hub) instanceof FragmentPolicyViewDetails);
        return (FragmentPolicyViewDetails) shown(hub);
    }

    void enroll(Fragment_Policy_Enrollment form, String policyNo, String dob) {
        form.quoteIdInput.setText(policyNo);
        form.dobInput.setText(dob);
        form.calculatePremiumButton.performClick();
        // The OTP field may not exist, or may be hidden, until the premium calculation answers.
        Launcher.waitFor(() -> form.otpInput != null && form.otpInput.isShown());
        // server.otp returns the code it expects for the key "enroll:" plus the policy number, so
        // enrollment can be confirmed.
        form.otpInput.setText(server.otp("enroll:" + policyNo));
        form.confirmButton.performClick();
    }

    com.valvivio.slic.Fragment.FragmentPremiumStatement openPremiumStatement() {
        // Menu item 14 shows the service request list; its row 2 opens the premium paid statement.
        hub.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(14));
        Launcher.idleFor(100);
        click(((com.valvivio.slic.Fragment.FragmentRequest) hub.getSupportFragmentManager().findFragmentById(R.id.content_frame)).listView, 2);
        Launcher.idleFor(100);
        com.valvivio.slic.Fragment.FragmentPremiumStatement statement =
                (com.valvivio.slic.Fragment.FragmentPremiumStatement) hub.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return statement;
    }

    @Test
    public void premiumPaidStatementIsRequestedFromServiceRequests() {
        com.valvivio.slic.Fragment.FragmentPremiumStatement statement = openPremiumStatement();
        statement.nameField.setText("Ravi Kumar");
        statement.mobileField.setText("9876543210");
        // Left empty so the first click stops at the email check.
        statement.emailField.setText("");
        statement.requestButton.performClick();
        assertEquals(hub.getString(R.string.enter_email_id), ShadowToast.getTextOfLatestToast());
        statement.emailField.setText("ravi@example.com");
        statement.requestButton.performClick();
        // The financial year check comes after the email check; the spinner is still at its first
        // entry here.
        assertEquals("Please select the financial year", ShadowToast.getTextOfLatestToast());
        // Index 1 is chosen because leaving the first entry gives the financial-year message
        // above.
        statement.financialYearSpinner.setSelection(1);
        statement.requestButton.performClick();
        assertEquals("Request Send Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumPaidStatementGivesTheFirstDigitMessageForACountryCode() {
        com.valvivio.slic.Fragment.FragmentPremiumStatement statement = openPremiumStatement();
        statement.nameField.setText("Ravi Kumar");
        statement.mobileField.setText("+919876543210");
        statement.requestButton.performClick();
        assertEquals(hub.getString(R.string.mobile_number_first_letter), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ulipStatementOpensFromTheRequestHistoryMenuAndGoesBack() {
        FragmentPolicyViewDetails dashboard = openDashboard(hub, 0);
        // The request button opens a dialog whose row 1 leads to the request history.
        dashboard.requestButton.performClick();
        click((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listCalc), 1);
        Launcher.waitFor(() -> shown(hub) instanceof FragmentRequestStatus);
        FragmentRequestStatus history = (FragmentRequestStatus) shown(hub);
        // performClick below works even though the button is GONE, as the click is called
        // directly.
        assertEquals(View.GONE, history.fab.getVisibility()); // the code hides the menu's button
        history.fab.performClick();
        // Row 3 of the same dialog opens the ULIP request form, whose button returns to the
        // request history.
        click((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listCalc), 3);
        Launcher.idleFor(100);
        FragmentUlipRequest ulip = (FragmentUlipRequest) shown(hub);
        ulip.btnClick.performClick();
        Launcher.idleFor(100);
        assertTrue(shown(hub) instanceof FragmentRequestStatus);
    }

    @Test
    public void enrollWithOtpRefusesWrongDobThenListsThePolicy() throws Exception {
        hub.onNavigationDrawerItemSelected(2);
        Launcher.waitFor(() -> shown(hub) instanceof Fragment_Policy_Enrollment);
        Fragment_Policy_Enrollment form = (Fragment_Policy_Enrollment) shown(hub);

        // A DOB that does not match the policy's record gives the Invalid DOB toast.
        enroll(form, "P1001002", "01/01/1991");
        Launcher.waitFor(() -> toast("Invalid DOB"));

        // The matching DOB is accepted, and P1001002 then appears in My Policy next to P1001001.
        enroll(form, "P1001002", "03/05/1990");
        Launcher.waitFor(() -> toast("Policy Enrolled Successfully"));

        hub.onNavigationDrawerItemSelected(3);
        Launcher.waitFor(() -> shown(hub) instanceof FragmentMyPolicy && ((FragmentMyPolicy) shown(hub)).policyAdapter != null);
        String list = rows(((FragmentMyPolicy) shown(hub)).policyListView);
        assertTrue(list, list.contains("P1001002") && list.contains("Smart Savings") && list.contains("P1001001"));
    }

    @Test
    public void pullingTheWaveReloadsMyPolicies() throws Exception {
        hub.onNavigationDrawerItemSelected(3);
        Launcher.waitFor(() -> shown(hub) instanceof FragmentMyPolicy && ((FragmentMyPolicy) shown(hub)).policyAdapter != null);
        FragmentMyPolicy myPolicy = (FragmentMyPolicy) shown(hub);
        // Only one policy is enrolled to this customer at the start.
        assertEquals(1, myPolicy.policyListView.getAdapter().getCount());

        // Enrolls policy index 1 to C1001 on the server, so only a reload can raise the count to
        // two.
        server.data().getJSONArray("policies").getJSONObject(1).getJSONArray("EnrolledTo").put("C1001");
        View wave = myPolicy.swipeRefreshLayout;
        // Builds a drag from y=10 down to y=400 in 40-pixel moves with rising event times, then an
        // up, enough to trigger the swipe refresh.
        long t = SystemClock.uptimeMillis();
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 400; y += 40) wave.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        Launcher.waitFor(() -> myPolicy.policyListView.getAdapter().getCount() == 2);
        // The spinner must stop once the reload finishes, or isRefreshing stays true.
        Launcher.waitFor(() -> !myPolicy.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void dashboardThenFullDetailsAndUnknownPolicy() throws Exception {
        FragmentPolicyViewDetails dashboard = openDashboard(hub, 0);
        assertEquals("Term Shield", dashboard.planNameText.getText().toString());
        assertEquals("P1001001", dashboard.policyNoText.getText().toString());
        assertEquals("10920", dashboard.premiumText.getText().toString());
        // The dashboard sets MyShriramActivity.city from the loaded policy's data.
        assertEquals("Chennai", MyShriramActivity.city);

        dashboard.policyDetailsButton.performClick();
        Launcher.waitFor(() -> shown(hub) instanceof Fragment_Policy_Details);
        Fragment_Policy_Details details = (Fragment_Policy_Details) shown(hub);
        assertEquals("Ravi Kumar", details.customerNameView.getText().toString());
        assertEquals("5000000", details.sumAssuredView.getText().toString());
        assertEquals("Suresh Babu", details.agentNameView.getText().toString());

        // Back returns from the full details to the dashboard.
        hub.onBackPressed();
        Launcher.waitFor(() -> shown(hub) instanceof FragmentPolicyViewDetails);
        JSONArray policies = server.data().getJSONArray("policies");
        // Renaming the policy on the server makes the next details lookup for P1001001 find
        // nothing.
        policies.getJSONObject(0).put("PolicyNumber", "P1001001-CLOSED");
        ((FragmentPolicyViewDetails) shown(hub)).policyDetailsButton.performClick();
        Launcher.waitFor(() -> toast("No Records Found..."));
    }

    @Test
    public void premiumCalendarShowsTheDueCard() throws Exception {
        FragmentPolicyViewDetails dashboard = openDashboard(hub, 0);
        dashboard.premiumCalcButton.performClick();
        Launcher.waitFor(() -> shown(hub) instanceof Fragment_Premium_Calender && ((Fragment_Premium_Calender) shown(hub)).premiumAdapter != null);
        Fragment_Premium_Calender calendar = (Fragment_Premium_Calender) shown(hub);
        String card = rows(calendar.premiumListView);
        // The expected due date comes from running the server's own getpremiumcalendar op for
        // P1001001.
        JSONObject expected = new JSONObject(server.ops.get("getpremiumcalendar")
                .run(StubServer.parseQuery("PolicyNo=P1001001"), "")).getJSONObject("GetPremiumCalendar");
        assertTrue(card, card.contains("P1001001") && card.contains("Ravi Kumar") && card.contains("Yearly")
                && card.contains(expected.getString("Premium Due Date")) && card.contains("10920"));
        // selectedPolicy is set after the card is shown, so it is awaited separately.
        Launcher.waitFor(() -> calendar.selectedPolicy != null);
        assertEquals("P1001001", calendar.selectedPolicy.getPolicyNo());
    }

    @Test
    public void receiptsListThenPickAnotherPolicy() throws Exception {
        // Maps session S-1 to C1001 on the server and sets it as the app's session id, so later
        // calls with that session act for this customer.
        server.sessions.put("S-1", "C1001");
        MyShriramActivity.sessionId = "S-1";
        // Enrolls policy index 1 too, so the statement's policy picker offers a second policy.
        server.data().getJSONArray("policies").getJSONObject(1).getJSONArray("EnrolledTo").put("C1001");
        FragmentPolicyViewDetails dashboard = openDashboard(hub, 0);
        dashboard.premiumReceiptButton.performClick();
        Launcher.waitFor(() -> shown(hub) instanceof FragmentMiniStatement && ((FragmentMiniStatement) shown(hub)).transactionAdapter != null);
        FragmentMiniStatement statement = (FragmentMiniStatement) shown(hub);
        String receipts = rows(statement.transactionList);
        assertEquals(2, statement.transactionList.getAdapter().getCount());
        assertTrue(receipts, receipts.contains("R240401") && receipts.contains("CHQ104522"));
        View first = statement.transactionList.getAdapter().getView(0, null, statement.transactionList);
        // Each receipt field is shown prefixed with "- ".
        assertEquals("- R240401", ((TextView) first.findViewById(R.id.txtReceiptNumber)).getText().toString());
        assertEquals("- Online", ((TextView) first.findViewById(R.id.txtReciptMode)).getText().toString());

        statement.searchImage.performClick();
        Launcher.waitFor(() -> statement.loanDialog != null && statement.loanDialog.isShowing());
        // Row 1 of the picker is P1001002, which has a single receipt.
        click(statement.loanList, 1);
        Launcher.waitFor(() -> statement.transactionList.getAdapter().getCount() == 1);
        assertTrue(rows(statement.transactionList).contains("R240815"));
        assertEquals("P1001002", statement.searchStateTextView.getText().toString());
    }

    @Test
    public void policyStatusOfEveryPolicy() throws Exception {
        // Enrolls policy index 2 (P2002001) to the customer, so the status list covers a lapsed
        // policy too.
        server.data().getJSONArray("policies").getJSONObject(2).getJSONArray("EnrolledTo").put("C1001");
        FragmentPolicyViewDetails dashboard = openDashboard(hub, 0);
        dashboard.policyStatusButton.performClick();
        Launcher.waitFor(() -> shown(hub) instanceof FragmentPolicyStatus && ((FragmentPolicyStatus) shown(hub)).statusList.getAdapter() != null);
        String status = rows(((FragmentPolicyStatus) shown(hub)).statusList);
        assertTrue(status, status.contains("P1001001") && status.contains("In Force") && status.contains("P2002001") && status.contains("Lapsed"));
    }
}
