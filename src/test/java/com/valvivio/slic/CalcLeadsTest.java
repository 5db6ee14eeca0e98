/*
 * Drives the premium calculator, sum-assured calculator, apply-now, claim intimation,
 * refer-a-friend, instant call-back, add-lead and employee application screens under Robolectric.
 * Each test clicks their widgets, then checks the toasts, dialogs and views they show and the
 * records the StubServer keeps in its data(). setUp starts a fresh server and NavigationActivity
 * for each test, and tearDown stops the server. Asynchronous work is awaited with Launcher.waitFor
 * and Launcher.idleFor, and activities started from the hub are picked up with Launcher.next. The
 * expected premium and sum-assured figures are computed with CalcLeadsOps from the same server
 * data the app is served.
 */
package com.valvivio.slic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentContactDetails;
import com.valvivio.slic.Fragment.FragmentLifeCover;
import com.valvivio.slic.Fragment.FragmentPersonalDetails;
import com.valvivio.slic.Fragment.FragmentPolicyterm;
import com.valvivio.slic.Fragment.FragmentPremium;
import com.valvivio.slic.Fragment.FragmentPremiumCalculator;
import com.valvivio.slic.Fragment.ApplyNowFragment;
import com.valvivio.slic.Fragment.FragmentApplyNow;
import com.valvivio.slic.Fragment.FragmentReferFriend;
import com.valvivio.slic.Fragment.FragmentSumAssuredCals;
import com.valvivio.slic.Fragment.Fragment_Instant_callback;
import com.valvivio.slic.Fragment.FragmentsCustomerInformation;
import com.valvivio.slic.Fragment.LifeAssuredFragment;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.selva.AddleadActivity;
import com.valvivio.slic.selva.FragmentCreatePlan;
import com.valvivio.slic.selva.FragmentCustomerContactDetails;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.Button;
import unnamed.OfflineDataStore;
import android.os.Environment;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.valvivio.slic.Activity.ApplyOnlineActivityforEmployee;
import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;
import java.io.File;
import java.util.Scanner;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.CalcLeadsOps;
import stubserver.StubServer;

/** Premium and sum-assured calculators, from the drawer through the stand-in server and back. */
@RunWith(RobolectricTestRunner.class)
public class CalcLeadsTest {
    /**
     * Started fresh for every test. Its data() JSON holds what the app posted (leads, callbacks)
     * and what it serves (planLimits), so assertions read it directly.
     */
    StubServer server;
    /**
     * The navigation activity every test starts from; the claim intimation test replaces it with a
     * signed-in one from Launcher.
     */
    NavigationActivity hub;

    @Before
    public void setUp() throws Exception {
        // The server goes up before the hub is built below, and tearDown stops it after each test.
        server = Launcher.startServer();
        // screens keep their views in statics: forget those of an earlier test
        MainActivity.coverLimit = 0;
        // Each of these statics is polled by a waitFor below: coverLimit for 500000, the others
        // for non-null. A value left by an earlier test would end those waits before the new
        // screen had loaded.
        FragmentApplyNow.planNameField = null;
        FragmentsCustomerInformation.nameEdit = null;
        FragmentSumAssuredCals.planTypeSpinner = null;
        // setup() takes the activity through create, start and resume, so its drawer can be driven
        // straight away.
        hub = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Login and network status live in statics that outlast the activity. Putting them back to
        // "N" and empty keeps one test's signed-in state from reaching the next.
        MyShriramActivity.loginStatus = "N";
        MyShriramActivity.networkStatus = "";
        Launcher.stopServer();
    }

    static void touch(View v) {
        // Sends a lone ACTION_DOWN at (1, 1). The tests call this on a spinner before
        // setSelection, so the spinner has seen a touch when its selection changes.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    static Fragment tab(MainActivity main) {
        // The fragment now in the tab host's content frame; the tests read it after each Next to
        // tell which calculator step is showing.
        return main.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
    }

    /** Drawer row 8 → plan list → MainActivity for "Term Shield" with its limits loaded. */
    MainActivity openCalculator() {
        // Row 8 adds the fragment tagged PREMCALC, and its list adapter is filled later. The wait
        // therefore checks the fragment, then the list, then the adapter, so none is read while
        // still null.
        hub.onNavigationDrawerItemSelected(8);
        Launcher.waitFor(() -> {
            FragmentPremiumCalculator f = (FragmentPremiumCalculator) hub.getSupportFragmentManager().findFragmentByTag("PREMCALC");
            return f != null && f.planListView != null && f.planListView.getAdapter() != null;
        });
        ListView list = ((FragmentPremiumCalculator) hub.getSupportFragmentManager().findFragmentByTag("PREMCALC")).planListView;
        assertEquals("Term Shield", list.getAdapter().getItem(0));
        // Clicking position 0 starts MainActivity, which Launcher.next returns as the next started
        // activity.
        list.performItemClick(null, 0, 0);
        MainActivity main = (MainActivity) Launcher.next();
        // The calculator is usable only once the plan's limits are loaded. Because setUp reset
        // coverLimit to 0, reaching 500000 shows this load has finished.
        Launcher.waitFor(() -> MainActivity.coverLimit == 500000);
        return main;
    }

    @Test
    public void premiumCalculatorWalksTheFourStepsToThePremium() throws Exception {
        // Walks cover, term, personal details and contact details, then checks the shown premium
        // against one the server's rule computes for the same inputs.
        MainActivity main = openCalculator();
        FragmentLifeCover cover = (FragmentLifeCover) tab(main);
        // Sets the cover to 1000000 directly; the amount text spells it out in words, as asserted.
        cover.seekBar.setProgress(1000000);
        assertEquals("Rupees Ten Lakhs", cover.amountText.getText().toString().trim());
        cover.nextButton.performClick();
        // The idle lets the tab switch run before tab(main) is read again.
        Launcher.idleFor(100);

        FragmentPolicyterm term = (FragmentPolicyterm) tab(main);
        touch(term.termSpinner);
        term.termSpinner.setSelection(2); // the prompt row, then 10 and 20 years
        Launcher.idleFor(100);
        assertEquals(3, term.validateSpinner.getAdapter().getCount()); // premium terms 10, 15, 20
        // Row 2 of the term adapter reads 20, which ties the selection above to the 20-year
        // PolicyTerm used in the expected body.
        assertEquals("20", ((TextView) term.termSpinner.getAdapter().getView(2, null, term.termSpinner).findViewById(R.id.tvPlan)).getText().toString());
        // Row 1 of the three premium terms is 15 years, the PremiumTerm in the expected body
        // below.
        term.validateSpinner.setSelection(1);
        Launcher.idleFor(100);
        CheckBox rider = (CheckBox) term.ridersLayout.getChildAt(0);
        // Checking the first rider opens a dialog asking for its sum assured. The 200000 entered
        // there is the RiderSA in the expected body.
        rider.performClick();
        AlertDialog riderDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) riderDialog.findViewById(R.id.etRSumAssd)).setText("200000");
        riderDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.idleFor(100);
        term.nextButton.performClick();
        Launcher.idleFor(100);

        FragmentPersonalDetails personal = (FragmentPersonalDetails) tab(main);
        FragmentPersonalDetails.firstNameField.setText("Meena Iyer");
        personal.rootView.findViewById(R.id.rdfemale).performClick();
        // Born 35 years and 10 days ago, so the age comes out as 35 whatever today's date is, with
        // no birthday falling on the test day.
        LocalDate dob = LocalDate.now().minusYears(35).minusDays(10);
        DatePickerDialog picker = personal.datePickerDialog;
        picker.show();
        // DatePicker months count from 0 and LocalDate's from 1, hence the minus one: a March
        // birth is passed as 2.
        picker.updateDate(dob.getYear(), dob.getMonthValue() - 1, dob.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.idleFor(100);
        // The age label fills after the date is accepted, so the test waits for "35 Yrs" before
        // pressing Next.
        Launcher.waitFor(() -> FragmentPersonalDetails.ageView.getText().toString().equals("35 Yrs"));
        personal.nextButton.performClick();
        Launcher.idleFor(100);

        // The contact step is found by its tag rather than through tab(main).
        FragmentContactDetails contact = (FragmentContactDetails) main.getSupportFragmentManager().findFragmentByTag("CONTACT_DETAILS");
        contact.pincodeField.setText("600017");
        contact.searchPincodeButton.performClick();
        // Searching pincode 600017 asks the server for areas. The wait expects exactly two, and
        // choosing index 1 fills the city field.
        Launcher.waitFor(() -> contact.areas != null && contact.areas.size() == 2);
        contact.areaField.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("Chennai", contact.cityField.getText().toString());
        contact.premiumButton.performClick();
        // The premium comes from the server, so the wait needs both the FragmentPremium tab and
        // its created view.
        Launcher.waitFor(() -> tab(main) instanceof FragmentPremium && tab(main).getView() != null);

        // what the stand-in's rule gives for these inputs (Gender 402: female)
        JSONObject body = new JSONObject().put("PlanNo", "101").put("Age", 35).put("PolicyTerm", 20).put("PremiumTerm", 15)
                .put("SumAssured", 1000000.0).put("Riders", new JSONArray().put(new JSONObject().put("RiderId", 1).put("RiderSA", 200000.0)));
        // premiumCalc runs the server's rule on the body. The first entry of PremiumInfo holds one
        // object per payment mode, and the test reads the Values array of the first mode.
        JSONArray modes = new JSONObject(CalcLeadsOps.premiumCalc(server, body.toString())).getJSONArray("PremiumInfo").getJSONArray(0);
        JSONArray yearly = modes.getJSONObject(0).getJSONArray("Values");
        FragmentPremium premium = (FragmentPremium) tab(main);
        // The last Values element's PremiumAmount is formatted with String.valueOf, so a double
        // such as 12345.0 must appear as "12345.0" in monthlyIncomeText.
        assertEquals(String.valueOf(yearly.getJSONObject(yearly.length() - 1).getDouble("PremiumAmount")), premium.monthlyIncomeText.getText().toString());
        premium.viewDetailsLink.performClick();
        TableLayout std = (TableLayout) ShadowDialog.getLatestDialog().findViewById(R.id.tblytstd);
        // The table in the details dialog fills after the dialog appears, hence the idle before
        // its rows are counted.
        Launcher.idleFor(100);
        assertEquals(4, std.getChildCount()); // basic, rider, GST, total
    }

    @Test
    public void coverBelowThePlanMinimumStops() {
        MainActivity main = openCalculator();
        FragmentLifeCover cover = (FragmentLifeCover) tab(main);
        // 100000 is below the plan minimum loaded with the limits, so Next raises the toast and
        // the cover step stays showing.
        cover.seekBar.setProgress(100000);
        cover.nextButton.performClick();
        assertEquals("Less than the Sum Assured Amount", ShadowToast.getTextOfLatestToast());
        assertTrue(tab(main) instanceof FragmentLifeCover);
    }

    @Test
    public void coverWithAnEmptyAmountStops() {
        MainActivity main = openCalculator();
        FragmentLifeCover cover = (FragmentLifeCover) tab(main);
        // An empty amount gets the same toast as a too-small one, so a blank entry is treated as
        // below the minimum.
        FragmentLifeCover.amountEditText.setText("");
        cover.nextButton.performClick();
        assertEquals("Less than the Sum Assured Amount", ShadowToast.getTextOfLatestToast());
        assertTrue(tab(main) instanceof FragmentLifeCover);
    }

    @Test
    public void sumAssuredCalculatorTurnsAPremiumIntoCover() throws Exception {
        // Row 9 shows the sum-assured calculator. Its plan type list is filled later, and the wait
        // expects five entries.
        hub.onNavigationDrawerItemSelected(9);
        Launcher.waitFor(() -> FragmentSumAssuredCals.planTypeSpinner != null && FragmentSumAssuredCals.planTypeSpinner.getAdapter() != null
                && FragmentSumAssuredCals.planTypeSpinner.getAdapter().getCount() == 5);
        FragmentSumAssuredCals cals = (FragmentSumAssuredCals) hub.getSupportFragmentManager().findFragmentByTag("SUMASSUREDCALC");
        touch(FragmentSumAssuredCals.planTypeSpinner);
        FragmentSumAssuredCals.planTypeSpinner.setSelection(1); // Term Shield
        // Choosing a plan loads its policy terms, and four entries are awaited before a term can
        // be picked.
        Launcher.waitFor(() -> FragmentSumAssuredCals.policyTermSpinner.getAdapter() != null && FragmentSumAssuredCals.policyTermSpinner.getAdapter().getCount() == 4);
        cals.dateButton.performClick();
        Launcher.idleFor(100);
        // Born 40 years and 3 days ago, so the age is exactly 40, the value passed to sumAssured
        // below.
        LocalDate dob = LocalDate.now().minusYears(40).minusDays(3);
        // The date button shows a DatePickerDialog, which is taken as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(dob.getYear(), dob.getMonthValue() - 1, dob.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.idleFor(100);
        assertEquals("40", FragmentSumAssuredCals.ageField.getText().toString());
        touch(FragmentSumAssuredCals.policyTermSpinner);
        FragmentSumAssuredCals.policyTermSpinner.setSelection(2); // 20 years
        Launcher.idleFor(100);
        FragmentSumAssuredCals.premiumTermSpinner.setSelection(1); // 15 years
        Launcher.idleFor(100);
        // The 25000 typed here is the premium that the calculator turns into cover.
        FragmentSumAssuredCals.sumAssuredField.setText("25000");
        cals.calculateButton.performClick();
        Launcher.waitFor(() -> hub.findViewById(R.id.lblSumAssdValue) != null);

        // The expected cover comes from plan 101's limits with the same age 40, terms 20 and 15,
        // and premium 25000. The check therefore follows the server's data, not a fixed figure.
        long expected = CalcLeadsOps.sumAssured(server.data().getJSONObject("planLimits").getJSONObject("101"), 40, 20, 15, 25000);
        assertEquals(String.valueOf(expected), ((TextView) hub.findViewById(R.id.lblSumAssdValue)).getText().toString());
        // Unlike the cover, the monthly figure is checked against a fixed string.
        assertEquals("2187.5", ((TextView) hub.findViewById(R.id.lblPremMonthlyValue)).getText().toString());
    }

    FragmentApplyNow openApplyNow() {
        // Row 4 lists products; clicking the first opens the apply form, and the wait is for its
        // plan name field to get an adapter.
        hub.onNavigationDrawerItemSelected(4);
        Launcher.idleFor(100);
        ((ApplyNowFragment) hub.getSupportFragmentManager().findFragmentByTag("APPLYNOW")).productList.performItemClick(null, 0, 0);
        Launcher.waitFor(() -> FragmentApplyNow.planNameField != null && FragmentApplyNow.planNameField.getAdapter() != null);
        return (FragmentApplyNow) hub.getSupportFragmentManager().findFragmentByTag("FRAGMENTAPPLYNOW");
    }

    @Test
    public void applyNowPostsTheLead() throws Exception {
        FragmentApplyNow apply = openApplyNow();
        FragmentApplyNow.customerNameField.setText("Meena Iyer");
        // A five-digit mobile number is refused with the mobile_no_total string before anything is
        // posted.
        FragmentApplyNow.mobileNumberField.setText("91234");
        FragmentApplyNow.remarksField.setText("Call after 6 pm");
        FragmentApplyNow.planNameField.setText("Term Shield");
        FragmentApplyNow.termsCheckBox.setChecked(true);
        apply.applyButton.performClick();
        assertEquals(hub.getString(R.string.mobile_no_total), ShadowToast.getTextOfLatestToast());

        FragmentApplyNow.mobileNumberField.setText("9123456789");
        apply.applyButton.performClick();
        // With ten digits the form posts the lead and clears the name field on success, which the
        // wait uses as its signal.
        Launcher.waitFor(() -> FragmentApplyNow.customerNameField.getText().length() == 0);
        JSONObject lead = server.data().getJSONArray("leads").getJSONObject(0);
        assertEquals("Meena Iyer", lead.getString("Name"));
        assertEquals("Term Shield", lead.getString("IntProduct"));
        // The server assigns the LeadID, and the success toast must include it.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(lead.getString("LeadID")));
    }

    @Test
    public void applyNowOfflineKeepsTheLeadOnTheDevice() throws Exception {
        FragmentApplyNow apply = openApplyNow();
        FragmentApplyNow.customerNameField.setText("Arun Nair");
        FragmentApplyNow.mobileNumberField.setText("7654321098");
        FragmentApplyNow.remarksField.setText("Pension plans");
        FragmentApplyNow.planNameField.setText("Smart Savings");
        FragmentApplyNow.termsCheckBox.setChecked(true);
        // Clearing the active network makes the app see no connection. It then asks before keeping
        // the lead, and the positive button accepts.
        shadowOf((ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        apply.applyButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.idleFor(100);
        // The lead is read back from OfflineDataTable on the device, while the server's lead list
        // must stay empty.
        Cursor rows = new OfflineDataStore(hub).open().database.rawQuery("SELECT name, mobile_no FROM OfflineDataTable", null);
        assertTrue(rows.moveToFirst());
        assertEquals("Arun Nair", rows.getString(0));
        assertEquals(0, server.data().optJSONArray("leads").length());
    }

    @Test
    public void claimIntimationPostsTheLockedNameAndMobile() throws Exception {
        // Replaces the hub with one that Launcher signs in using these two values.
        hub = Launcher.signedInHub("8765432109", "4321");
        // Options item 3 and then the item_card card open claim intimation, which is a
        // FragmentApplyNow tagged FRAGMENTCLAIMINTIMATION.
        hub.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(3));
        Launcher.idleFor(100);
        hub.findViewById(R.id.item_card).performClick();
        Launcher.idleFor(100);
        FragmentApplyNow intimation = (FragmentApplyNow) hub.getSupportFragmentManager().findFragmentByTag("FRAGMENTCLAIMINTIMATION");
        assertEquals("Priya Sharma", FragmentApplyNow.customerNameField.getText().toString());
        // Once signed in, the name is filled from the account and its field is disabled.
        assertTrue(!FragmentApplyNow.customerNameField.isEnabled());
        FragmentApplyNow.remarksField.setText("Death claim of my father, policy P2002001");
        FragmentApplyNow.termsCheckBox.setChecked(true);
        intimation.applyButton.performClick();
        // Success is one stored lead plus cleared remarks; the posted MobileNo is the signed-in
        // number, not one typed in.
        Launcher.waitFor(() -> server.data().optJSONArray("leads").length() == 1 && FragmentApplyNow.remarksField.getText().length() == 0);
        assertEquals("8765432109", server.data().getJSONArray("leads").getJSONObject(0).getString("MobileNo"));

        // the second card opens claim status (FragmentCliamStatus), a screen of the policy area
    }

    @Test
    public void referAFriendPostsTheReferralAndClearsTheForm() throws Exception {
        // Row 11 shows the referral form; btn_Save posts it, and the cleared name field marks
        // success.
        hub.onNavigationDrawerItemSelected(11);
        Launcher.idleFor(100);
        FragmentReferFriend.nameField.setText("Ravi Kumar");
        FragmentReferFriend.mobileField.setText("9876543210");
        FragmentReferFriend.refNameField.setText("Suresh Babu");
        FragmentReferFriend.refMobileField.setText("9000012345");
        FragmentReferFriend.remarksField.setText("Looking for a term plan");
        hub.findViewById(R.id.btn_Save).performClick();
        Launcher.waitFor(() -> FragmentReferFriend.nameField.getText().length() == 0);
        JSONObject lead = server.data().getJSONArray("leads").getJSONObject(0);
        // The referred person is stored as RefName and RefMobileNo, separate from the referrer.
        assertEquals("Suresh Babu", lead.getString("RefName"));
        assertEquals("9000012345", lead.getString("RefMobileNo"));
    }

    Fragment_Instant_callback openInstantCallBack() {
        // The call-me layout on the hub opens the call-back form, found by the FRAGMENTCALLBACK
        // tag.
        hub.findViewById(R.id.lytcallme).performClick();
        Launcher.idleFor(100);
        Fragment_Instant_callback call = (Fragment_Instant_callback) hub.getSupportFragmentManager().findFragmentByTag("FRAGMENTCALLBACK");
        return call;
    }

    @Test
    public void instantCallBackNeedsTheShownCode() throws Exception {
        Fragment_Instant_callback call = openInstantCallBack();
        call.nameInput.setText("Priya Sharma");
        call.mobileInput.setText("8765432109");
        call.remarksInput.setText("priya@example.com");
        Fragment_Instant_callback.termsCheckBox.setChecked(true);
        // A code that differs from the one in codeView is refused with a toast. Because only one
        // callback is stored after both submits, the refused attempt posts nothing.
        call.verificationInput.setText("WRONG");
        call.submitButton.performClick();
        assertEquals("Invalid Verification Code", ShadowToast.getTextOfLatestToast());

        // Copying codeView's text passes the check, and the thank-you toast repeats the name and
        // number.
        call.verificationInput.setText(call.codeView.getText().toString());
        call.submitButton.performClick();
        Launcher.waitFor(() -> "Thank you Priya Sharma, we will call you back on 8765432109".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.data().getJSONArray("callbacks").length());
    }

    @Test
    public void instantCallBackAsksForADigitFirst() throws Exception {
        Fragment_Instant_callback call = openInstantCallBack();
        call.nameInput.setText("Priya Sharma");
        // A number starting with "+" fails the first-character rule and gets the
        // mobile_number_first_letter toast.
        call.mobileInput.setText("+918765432109");
        call.submitButton.performClick();
        assertEquals(hub.getString(R.string.mobile_number_first_letter), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addLeadSavesTheFourTabsAndShowsTheNewLeadId() throws Exception {
        // This shows the APPLY_ONLINE fragment. The wait also needs the first tab's static
        // nameEdit, which setUp cleared.
        hub.fetchApplyOnlinePlans();
        Launcher.waitFor(() -> hub.getSupportFragmentManager().findFragmentByTag("APPLY_ONLINE") != null && FragmentsCustomerInformation.nameEdit != null);
        AddleadActivity addLead = (AddleadActivity) hub.getSupportFragmentManager().findFragmentByTag("APPLY_ONLINE");
        FragmentsCustomerInformation.nameEdit.setText("Kavya Rao");
        FragmentsCustomerInformation.mobileEdit.setText("9988776655");
        FragmentsCustomerInformation.remarksEdit.setText("Wants cover for 20 years");
        hub.findViewById(R.id.dateCalender).performClick();
        Launcher.idleFor(100);
        // Born 30 years and 5 days ago, so the age is 30, which the plan tab shows later.
        LocalDate dob = LocalDate.now().minusYears(30).minusDays(5);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(dob.getYear(), dob.getMonthValue() - 1, dob.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.idleFor(100);
        // One submit button advances each tab and saves on the last one; getSubmitButton hands it
        // out.
        Button next = AddleadActivity.getSubmitButton(addLead);
        next.performClick();
        Launcher.idleFor(100);
        LifeAssuredFragment.ownButton.performClick(); // own: copies the proposer
        assertEquals("Kavya Rao", LifeAssuredFragment.nameField.getText().toString());
        next.performClick();
        Launcher.idleFor(100);
        FragmentCustomerContactDetails.city.setText("Chennai");
        FragmentCustomerContactDetails.pincode.setText("600017");
        next.performClick();
        Launcher.idleFor(100);

        touch(FragmentCreatePlan.planTypeSpinner);
        FragmentCreatePlan.planTypeSpinner.setSelection(1); // TERM SHIELD
        // Choosing the plan fills the age from the date entered on the first tab, so "30" shows
        // that the value carried across tabs.
        Launcher.waitFor(() -> FragmentCreatePlan.ageText.getText().toString().equals("30"));
        FragmentCreatePlan.policyTermSpinner.setSelection(2); // 20
        FragmentCreatePlan.premiumTermField.setText("20");
        FragmentCreatePlan.sumAssuredField.setText("800000");
        // Calculate fetches the premium, and non-empty text shows it has arrived; the same text
        // must later be posted as Premium.
        hub.findViewById(R.id.calculateButton).performClick();
        Launcher.waitFor(() -> FragmentCreatePlan.premiumAmountView.getText().length() > 0);
        next.performClick();
        Launcher.waitFor(() -> server.data().optJSONArray("leads").length() == 1);
        JSONObject lead = server.data().getJSONArray("leads").getJSONObject(0);
        // After the last Next posts the lead, the custom dialog reports "Successfully Created"
        // followed by the server's LeadID.
        Launcher.waitFor(() -> NavigationActivity.getCustomDialog(hub).isShowing());
        assertEquals("Successfully Created " + lead.getString("LeadID"), NavigationActivity.getDialogText(hub).getText().toString());
        assertEquals("101", lead.getString("PlanNo"));
        assertEquals("Kavya Rao", lead.getString("LAName"));
        assertEquals(FragmentCreatePlan.premiumAmountView.getText().toString(), lead.getString("Premium"));
    }

    @Test
    public void employeeFormShowsHealthDetailsAndSavesASignature() throws Exception {
        // Options item 7 starts ApplyOnlineActivityforEmployee, which is taken with Launcher.next.
        hub.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(7));
        ApplyOnlineActivityforEmployee form = (ApplyOnlineActivityforEmployee) Launcher.next();
        // Six submits step the pager from page 0 to page 6, with a short idle after each so the
        // page change lands.
        for (int i = 0; i < 6; i++) {
            form.SubmitButton.performClick();
            Launcher.idleFor(50);
        }
        assertEquals(6, form.viewPager.getCurrentItem()); // health and medical
        View smokeDetails = form.findViewById(R.id.tvsmYes);
        // Answering yes to smoking shows tvsmYes, and answering no hides it with GONE rather than
        // INVISIBLE.
        form.findViewById(R.id.radiosmyes).performClick();
        assertEquals(View.VISIBLE, smokeDetails.getVisibility());
        form.findViewById(R.id.radiosmno).performClick();
        assertEquals(View.GONE, smokeDetails.getVisibility());

        // Two more submits move the pager on to the page holding the witness signature.
        form.SubmitButton.performClick();
        form.SubmitButton.performClick();
        Launcher.idleFor(50);
        form.findViewById(R.id.edtwitnessSignature).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        options.getListView().performItemClick(null, 0, 0); // Draw Signature
        Launcher.idleFor(50);
        android.app.Dialog padDialog = ShadowDialog.getLatestDialog();
        SignaturePad pad = (SignaturePad) padDialog.findViewById(R.id.signature_pad);
        // Lays the pad out at 400 by 200 so the stroke below falls inside it; a view that was
        // never laid out has zero size.
        pad.layout(0, 0, 400, 200);
        long t = SystemClock.uptimeMillis();
        // One stroke made of a down, two moves and an up, each event 20 ms after the previous one.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 220, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 300, 100, 0));
        // Saving must show the success layout, set witnessBitmap, and write exactly two files into
        // Pictures/SignaturePad.
        padDialog.findViewById(R.id.save_button).performClick();
        Launcher.idleFor(50);
        assertEquals(View.VISIBLE, form.findViewById(R.id.lytwitnessSignatureSuccess).getVisibility());
        assertTrue(Signature_ImageDetails.witnessBitmap != null);
        String[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SignaturePad").list();
        assertEquals(2, saved.length); // JPEG and SVG

        // Free Look opens a dialog whose WebView loads FreePeriod.html from assets; the asset is
        // then read to confirm its heading.
        form.findViewById(R.id.tvFreeLook).performClick();
        WebView page = (WebView) ShadowDialog.getLatestDialog().findViewById(R.id.wvdeclaration);
        assertEquals("file:///android_asset/html/FreePeriod.html", shadowOf(page).getLastLoadedUrl());
        // The \A delimiter makes Scanner return the whole stream as one token.
        assertTrue(new Scanner(form.getAssets().open("html/FreePeriod.html")).useDelimiter("\\A").next().contains("<h3>Free Look Period</h3>"));
    }
}
