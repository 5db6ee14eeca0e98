/*
 * Covers claim status and service requests in Robolectric against a stub server, starting each
 * test from a hub signed in as one customer. setUp first adds that customer to the EnrolledTo list
 * of the second policy in the server data, so the claim screen offers two policies. A request
 * starts from the policy dashboard's request button and passes through a choice dialog into
 * FragmentNewRequest. There a document photo is attached through DisplayImage, and submitting
 * needs the OTP the server issued. Results are read from toasts and from the server's requests
 * array.
 */
package com.valvivio.slic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.valvivio.slic.Activity.DisplayImage;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentClaim;
import com.valvivio.slic.Fragment.FragmentCliamStatus;
import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;
import com.valvivio.slic.Fragment.FragmentRequestStatus;
import com.valvivio.slic.request.FragmentNewRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.StubServer;

/** Claims and service requests: claim status, a new request with its document and OTP, request status with letter download, further-requirement resubmission. */
@RunWith(RobolectricTestRunner.class)
public class ClaimRequestTest {
    StubServer server;
    NavigationActivity hub;

    @Before
    public void setUp() throws Exception {
        server = Launcher.startServer();
        // Done before signing in, so the hub starts with the customer already enrolled on policy
        // index 1.
        server.data().getJSONArray("policies").getJSONObject(1).getJSONArray("EnrolledTo").put("C1001");
        hub = Launcher.signedInHub("9876543210", "1234");
    }

    @After
    public void tearDown() {
        Launcher.stopServer();
    }

    /**
     * Opens claim status through the claim screen's second card, waits until its policy dialog
     * exists, then picks a row; in the tests below row 1 has claims and row 0 has none.
     */
    void pickClaimPolicy(int row) {
        Launcher.waitFor(() -> PolicyTest.shown(hub) instanceof FragmentClaim);
        ((FragmentClaim) PolicyTest.shown(hub)).secondClaimCard.performClick();
        Launcher.waitFor(() -> PolicyTest.shown(hub) instanceof FragmentCliamStatus && ((FragmentCliamStatus) PolicyTest.shown(hub)).dialog != null);
        FragmentCliamStatus status = (FragmentCliamStatus) hub.getSupportFragmentManager().findFragmentByTag("CLAIMSTATUS");
        PolicyTest.click(status.loanList, row);
    }

    /** The first document's chooser: the gallery's answer (a PNG), then DisplayImage's Save. */
    void attachDocument(FragmentNewRequest request) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Camera permission is granted before the row 0 image button is tapped, so the tap shows
        // the popup whose gallery option is found next.
        request.listNewRequest.getAdapter().getView(0, null, request.listNewRequest).findViewById(R.id.request_view_image).performClick();
        ArrayList<View> gallery = new ArrayList<>();
        // The popup's options are found by their visible text, and the click goes to the matched
        // text's parent view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewsWithText(gallery, "GALLERY", View.FIND_VIEWS_WITH_TEXT);
        ((View) gallery.get(0).getParent()).performClick();
        // The file holds the PNG placeholder; the stored document later starts with /9j/, so it
        // reaches the server encoded as JPEG.
        File photo = File.createTempFile("cheque", ".png");
        Files.write(photo.toPath(), StubServer.placeholderPng());
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        DisplayImage preview = (DisplayImage) Launcher.next();
        preview.saveButton.performClick();
        Launcher.returnResult(hub, preview);
    }

    @Test
    public void claimRowsForAPolicyAndTheMessageForOneWithout() throws Exception {
        // Menu item 3 opens the claim screen.
        hub.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(3));
        pickClaimPolicy(1);
        FragmentCliamStatus status = (FragmentCliamStatus) hub.getSupportFragmentManager().findFragmentByTag("CLAIMSTATUS");
        Launcher.waitFor(() -> status.claimList.getAdapter() != null);
        String rows = PolicyTest.rows(status.claimList);
        // The joined row text doubles as the failure message, so a failed check shows what the
        // list held.
        assertTrue(rows, rows.contains("CB2023-118") && rows.contains("24500") && rows.contains("NEFT"));

        // Back returns to the claim screen so the other policy can be picked.
        hub.onBackPressed();
        pickClaimPolicy(0);
        Launcher.waitFor(() -> PolicyTest.toast("No Claim Found For This Ploicy Number "));
    }

    /**
     * Opens policy 0's dashboard, picks row 0 of the request choice dialog and selects spinner
     * entry 2, which is stored as Bank Details Update.
     */
    FragmentNewRequest openBankDetailsRequest() {
        PolicyTest.openDashboard(hub, 0).requestButton.performClick();
        PolicyTest.click((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listCalc), 0);
        // Waits for documentStore as well as the fragment, so the spinner is touched only once the
        // screen's data has arrived.
        Launcher.waitFor(() -> PolicyTest.shown(hub) instanceof FragmentNewRequest && ((FragmentNewRequest) PolicyTest.shown(hub)).documentStore != null);
        FragmentNewRequest request = (FragmentNewRequest) PolicyTest.shown(hub);
        // A touch comes before setSelection, standing in for the user opening the spinner before
        // choosing.
        request.requestSpinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        request.requestSpinner.setSelection(2);
        Launcher.waitFor(() -> request.requestAdapter != null);
        return request;
    }

    @Test
    public void newRequestWithItsDocumentIsStoredAfterTheRightOtp() throws Exception {
        FragmentNewRequest request = openBankDetailsRequest();
        request.remarksEditText.setText("New account at SBI");
        request.okButton.performClick();
        // Submitting without the required document is refused with a toast naming it.
        assertTrue(PolicyTest.toast("Cancelled cheque Is Required"));

        attachDocument(request);

        request.okButton.performClick();
        // With the document attached, OK brings up the OTP field instead of submitting.
        Launcher.waitFor(() -> request.otpEditText != null && request.otpEditText.isShown());
        String otp = server.otp("enroll:P1001001");
        // A code certain to differ from the issued one: 000000, or 111111 when 000000 was issued.
        request.otpEditText.setText(otp.equals("000000") ? "111111" : "000000");
        request.confirmButton.performClick();
        Launcher.waitFor(() -> PolicyTest.toast("Invalid OTP") && request.otpEditText.isShown());
        // The wrong code stores nothing, and the server still holds only its one seeded request.
        assertEquals(1, server.data().getJSONArray("requests").length());

        request.otpEditText.setText(otp);
        request.confirmButton.performClick();
        // The new request takes the next number in the incident series after the seeded INC1001.
        Launcher.waitFor(() -> PolicyTest.toast("Request INC1002 created"));
        JSONObject stored = server.data().getJSONArray("requests").getJSONObject(1);
        assertEquals("Bank Details Update", stored.getString("ReqMainIssue"));
        JSONArray documents = stored.getJSONArray("Documents");
        assertEquals(1, documents.length());
        // One document is stored, keyed 190, the same key the duplicate-capture test expects.
        assertEquals("190", documents.getJSONObject(0).getString("DocFk"));
        assertTrue(documents.getJSONObject(0).getString("Document").startsWith("/9j/")); // the photo as Base64 JPEG
    }

    @Test
    public void aDocumentCapturedTwiceIsKeptOnce() throws Exception {
        FragmentNewRequest request = openBankDetailsRequest();
        attachDocument(request);
        attachDocument(request);
        // Capturing the same row twice leaves a single entry in the static uploadedDocs list
        // instead of adding a second one.
        assertEquals(1, FragmentNewRequest.uploadedDocs.size());
        assertEquals("190", FragmentNewRequest.uploadedDocs.get(0).getDocFk());
    }

    @Test
    public void requestHistoryDownloadsLetterAndResubmitsFurtherRequirement() throws Exception {
        FragmentPolicyViewDetails dashboard = PolicyTest.openDashboard(hub, 0);
        dashboard.requestButton.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Row 1 of the choice dialog opens the policy's request history.
        PolicyTest.click((ListView) choice.findViewById(R.id.listCalc), 1);
        Launcher.waitFor(() -> PolicyTest.shown(hub) instanceof FragmentRequestStatus && ((FragmentRequestStatus) PolicyTest.shown(hub)).adapter != null);
        FragmentRequestStatus history = (FragmentRequestStatus) PolicyTest.shown(hub);
        String rows = PolicyTest.rows(history.statusList);
        assertTrue(rows, rows.contains("INC1001") && rows.contains("Further Requirement"));
        JSONArray requests = server.data().getJSONArray("requests");
        // The requests array is swapped for an empty one to get the empty-result toast on refresh,
        // then put back for the steps that follow.
        server.data().put("requests", new JSONArray());
        history.onRefresh();
        Launcher.waitFor(() -> PolicyTest.toast("No Request Found"));
        server.data().put("requests", requests);

        // The row is built straight from the adapter so its download button can be clicked without
        // a layout pass.
        View row = history.statusList.getAdapter().getView(0, null, history.statusList);
        row.findViewById(R.id.btnDownloadLetter).performClick();
        Intent[] opened = new Intent[1];
        // The letter opens asynchronously, so the next started activity is polled; the one-element
        // array lets the lambda hand back the intent it found.
        Launcher.waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("https://mobile.insurer.example/letters/INC1001.html", opened[0].getDataString());

        // Tapping the request marked Further Requirement reopens it in the new request screen with
        // its type already set.
        PolicyTest.click(history.statusList, 0);
        Launcher.waitFor(() -> PolicyTest.shown(hub) instanceof FragmentNewRequest && ((FragmentNewRequest) PolicyTest.shown(hub)).requestAdapter != null);
        FragmentNewRequest request = (FragmentNewRequest) PolicyTest.shown(hub);
        assertEquals("Bank Details Update", FragmentNewRequest.requestType);
        attachDocument(request);
        request.remarksEditText.setText("Clear copy of the cheque sent");
        request.okButton.performClick();
        Launcher.waitFor(() -> request.otpEditText != null && request.otpEditText.isShown());
        String otp = server.otp("enroll:P1001001");
        request.otpEditText.setText(otp.equals("000000") ? "111111" : "000000");
        request.confirmButton.performClick();
        Launcher.waitFor(() -> PolicyTest.toast("Invalid OTP") && request.otpEditText.isShown());

        request.otpEditText.setText(otp);
        request.confirmButton.performClick();
        // The resubmission updates INC1001 instead of creating a new request, and its status moves
        // to Requirement Received.
        Launcher.waitFor(() -> PolicyTest.toast("Request INC1001 updated"));
        JSONObject stored = server.data().getJSONArray("requests").getJSONObject(0);
        assertEquals("Requirement Received", stored.getString("RequestStatus"));
        assertEquals("Clear copy of the cheque sent", stored.getString("Remarks"));
        assertTrue(stored.getJSONArray("Documents").getJSONObject(0).getString("Document").startsWith("/9j/"));
    }
}
