/*
 * Runs the customer's change flows end to end in Robolectric against a stub server. setUp gives
 * each test a fresh server and a hub signed in as one customer. Each test reaches a screen through
 * the menu or drawer, fills fields, attaches a photo, and reads the outcome from toasts and from
 * the server's stored JSON. Every photo goes through pickPhoto: a temp file holding the server's
 * placeholder PNG is returned as a gallery pick, the DisplayImage preview saves it, and the
 * preview's result is handed back to the hub. Server calls finish asynchronously, so checks poll
 * with Launcher.waitFor instead of asserting straight after a click.
 */
package com.valvivio.slic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvivio.slic.Activity.DisplayImage;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentAadhar;
import com.valvivio.slic.Fragment.FragmentKycDocument;
import com.valvivio.slic.Fragment.FragmentSettings;
import com.valvivio.slic.Fragment.Fragmentkyclist;
import com.valvivio.slic.Fragment.FragmentRequest;
import com.valvivio.slic.Fragment.FragmentsenAddress;
import com.valvivio.slic.Fragment.FragmentsenMobile;
import com.valvivio.slic.Utils.FragmentKycDocumentView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import stubserver.StubServer;

/** Change jobs: address change with proof, mobile number change, KYC documents, image uploads, Aadhaar. */
@RunWith(RobolectricTestRunner.class)
public class ChangesTest {
    StubServer server;
    NavigationActivity hub;

    @Before
    public void setUp() throws Exception {
        server = Launcher.startServer();
        // The records later read back as customer C1001 belong to this sign-in; the mobile change
        // tests expect that customer's stored number to be this one.
        hub = Launcher.signedInHub("9876543210", "1234");
    }

    @After
    public void tearDown() {
        Launcher.stopServer();
    }

    /**
     * Idles first so a fragment change started by the previous click has landed before the content
     * frame is read.
     */
    Fragment shown() {
        Launcher.idleFor(100);
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** A screen of the hub's menu, as the user opens it. */
    Fragment menu(int item) {
        // RoboMenuItem carries only an id, so item is the menu id the hub acts on; in the tests
        // below 5 opens the KYC list and 6 the Aadhaar screen.
        hub.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(item));
        Launcher.idleFor(100);
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    File photo() throws Exception {
        // Each call makes a new temp file, so repeated picks never share a path; its bytes are the
        // placeholder PNG that the upload checks decode back to a 16-pixel-wide bitmap.
        File file = File.createTempFile("proof", ".jpg");
        Files.write(file.toPath(), StubServer.placeholderPng());
        return file;
    }

    /** Picks the photo from the gallery through the screen's chooser, then saves it in the preview (DisplayImage). */
    void pickPhoto() throws Exception {
        // Item 1 of the latest chooser dialog is the gallery choice; the activity it starts is
        // then answered with RESULT_OK and the temp file's URI, as a gallery app would answer.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // The hub next opens the preview; saving there and returning its result is what counts as
        // a capture, as the back-press test shows.
        DisplayImage preview = (DisplayImage) Launcher.next();
        preview.saveButton.performClick();
        Launcher.returnResult(hub, preview);
    }

    static String toast() {
        // Robolectric gives null when no toast has shown; mapping that to an empty string lets
        // waitFor predicates call startsWith and contains without a null check.
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    JSONArray data(String key) throws Exception {
        // A key the server has not created yet reads as an empty array, so a count of 0 can be
        // asserted before anything is stored.
        return server.data().optJSONArray(key) == null ? new JSONArray() : server.data().getJSONArray(key);
    }

    @Test
    public void addressChangeNeedsProofAndIsStored() throws Exception {
        // the hub's menu → Service Requests → Address Change
        hub.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(14));
        // Row 0 of the service request list is the address change.
        PolicyTest.click(((FragmentRequest) shown()).listView, 0);
        FragmentsenAddress f = (FragmentsenAddress) shown();
        // Opens the address editing part of the screen, where the pincode search lives.
        f.changeaddress.performClick();
        f.et_pincode1.setText("600017");
        // The pincode search fills a dialog list from the server; for 600017 it offers two
        // localities, and picking row 1 fills area, city and state.
        f.pincodeSearch.performClick();
        Launcher.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.li_Statelist) != null);
        ListView pincodes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.li_Statelist);
        assertEquals(2, pincodes.getAdapter().getCount());
        pincodes.performItemClick(null, 1, 1);
        assertEquals("Pondy Bazaar", f.et_Area.getText().toString());
        assertEquals("Tamil Nadu", f.et_state1.getText().toString());
        f.et_address_line1.setText("5 Usman Road");
        f.et_land_mark1.setText("Near Panagal Park");
        f.et_Country.setText("India");
        f.btnaddressupdate.performClick();
        assertEquals("5 Usman Road,Near Panagal Park,600017,Pondy Bazaar,Chennai,Tamil Nadu,India", f.edtchangeaddressvalue.getText().toString());

        f.et_PolicyNo.setText("P1001001");
        f.et_Remarks.setText("Shifted house");
        // Saving without a proof photo is refused before anything reaches the server, hence the
        // still-empty changeRequests array.
        f.btnaddresssave.performClick();
        assertEquals("Please Capture the Address Proof Document", toast());
        assertEquals(0, data("changeRequests").length());

        // Camera and storage permissions are granted up front, so the capture click reaches the
        // chooser dialog that pickPhoto answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        f.capture.performClick();
        pickPhoto();
        f.btnaddresssave.performClick();
        // The save completes in the background; the toast carrying the incident id marks when it
        // is done.
        Launcher.waitFor(() -> toast().startsWith("Address change request"));
        JSONObject request = data("changeRequests").getJSONObject(0);
        // one incident series with the service requests (INC1001 is one)
        assertEquals("Address change request INC1002 registered", toast());
        assertEquals("P1001001", request.getString("PolicyNo"));
        // AddrImage is Base64 image data; decoding it to a 16-pixel-wide bitmap shows that the
        // picked placeholder is what was sent.
        byte[] proof = Base64.getDecoder().decode(request.getString("AddrImage"));
        assertEquals(16, BitmapFactory.decodeByteArray(proof, 0, proof.length).getWidth());
    }

    @Test
    public void addressProofLeftInThePreviewIsNotCaptured() throws Exception {
        // Follows the same path as the test above as far as the preview, but the photo is never
        // saved there.
        hub.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(14));
        PolicyTest.click(((FragmentRequest) shown()).listView, 0);
        FragmentsenAddress f = (FragmentsenAddress) shown();
        f.et_PolicyNo.setText("P1001001");
        f.et_Remarks.setText("Shifted house");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        f.capture.performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        DisplayImage preview = (DisplayImage) Launcher.next();
        // the user leaves the preview with Back instead of saving the photo
        preview.onBackPressed();
        // The preview's result still reaches the hub, so the refusal below comes from what that
        // result carries and not from a missing callback.
        Launcher.returnResult(hub, preview);
        f.btnaddresssave.performClick();
        // This is the same message as a save with no photo at all: leaving the preview without
        // saving counts as no capture.
        assertEquals("Please Capture the Address Proof Document", toast());
    }

    @Test
    public void mobileChangeNeedsTheRightOtp() throws Exception {
        // Drawer row 14 opens Settings, whose change-mobile button brings up the mobile change
        // screen.
        hub.onNavigationDrawerItemSelected(14);
        ((FragmentSettings) shown()).changeMobileButton.performClick();
        FragmentsenMobile f = (FragmentsenMobile) shown();
        // Two rounds run on the same screen: a wrong code must leave the stored number alone, then
        // the issued code must change it.
        for (String otp : new String[]{"wrong", "right"}) {
            // The new-number field and the dialog are static on FragmentsenMobile, so they are
            // reached through the class and not the instance.
            FragmentsenMobile.newMobileField.setText("9123456780");
            f.changeButton.performClick();
            // The first btotp press asks for an OTP; the wait needs both the static otpMode flag
            // and a showing dialog before a code is typed.
            FragmentsenMobile.dialog.findViewById(R.id.btotp).performClick();
            Launcher.waitFor(() -> FragmentsenMobile.otpMode && FragmentsenMobile.dialog.isShowing());
            // Reads the code the server issued under this key, so the test never has to guess it.
            String code = server.otp("mobilechange:C1001");
            // In the wrong round any code differing from the issued one will do: 000000, or 111111
            // when the issued code happens to be 000000.
            f.newOtpInput.setText(otp.equals("right") ? code : "000000".equals(code) ? "111111" : "000000");
            FragmentsenMobile.dialog.findViewById(R.id.btotp).performClick();
            Launcher.waitFor(() -> toast().contains("Mobile Number"));
            if (otp.equals("wrong")) {
                assertEquals("Invalid OTP, Mobile Number Not Changed", toast());
                assertEquals("9876543210", server.customer("CustomerId", "C1001").getString("MobileNo"));
                // Clearing toasts keeps the next round's wait from matching this failure text,
                // which also contains "Mobile Number".
                ShadowToast.reset();
            }
        }
        assertEquals("Mobile Number Changed Successfully", toast());
        assertEquals("9123456780", server.customer("CustomerId", "C1001").getString("MobileNo"));
        // After a successful change the mobile screen no longer fills the content frame.
        assertFalse(hub.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentsenMobile);
    }

    @Test
    public void mobileChangeRequestCarriesTheLetterPhoto() throws Exception {
        // the hub's menu → Service Requests → Mobile Change, in request mode as on a fresh start
        FragmentsenMobile.mode = "";
        // The screen is opened only after the static mode is set above, and row 1 of the request
        // list is the mobile change.
        hub.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(14));
        PolicyTest.click(((FragmentRequest) shown()).listView, 1);
        FragmentsenMobile f = (FragmentsenMobile) shown();
        FragmentsenMobile.mobileInput.setText("9876543210");
        FragmentsenMobile.newMobileField.setText("9123456780");
        f.policyNoInput.setText("P1001001");
        f.remarksInput.setText("Lost my old SIM");
        // Without a letter photo the change is refused before any OTP is requested.
        f.changeButton.performClick();
        assertEquals("Please Capture the Request Letter For Mobile No Change.", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        f.captureButton.performClick();
        pickPhoto();

        f.changeButton.performClick();
        // This is the same OTP exchange as the settings path, but here success registers a request
        // instead of changing the number.
        FragmentsenMobile.dialog.findViewById(R.id.btotp).performClick();
        Launcher.waitFor(() -> FragmentsenMobile.otpMode && FragmentsenMobile.dialog.isShowing());
        f.newOtpInput.setText(server.otp("mobilechange:C1001"));
        FragmentsenMobile.dialog.findViewById(R.id.btotp).performClick();
        Launcher.waitFor(() -> toast().contains("Registered Successfully"));
        JSONObject request = data("changeRequests").getJSONObject(0);
        // The incident id expected in the toast is read from the stored request, so the check does
        // not depend on how the server numbers it.
        assertTrue(toast().contains("Mobile Number Change Request " + request.getString("IncidentId") + " Registered Successfully"));
        assertEquals("9123456780", request.getString("NewMobileNo"));
        byte[] letter = Base64.getDecoder().decode(request.getString("MobileNoImage"));
        assertEquals(16, BitmapFactory.decodeByteArray(letter, 0, letter.length).getWidth());
        // The customer's number stays the old one, because the request only records NewMobileNo.
        assertEquals("9876543210", server.customer("CustomerId", "C1001").getString("MobileNo"));
    }

    @Test
    public void kycDocumentIsSavedListedAndARepeatRefused() throws Exception {
        // The KYC list starts with the one document in the server's data.
        Fragmentkyclist list = (Fragmentkyclist) menu(5);
        Launcher.waitFor(() -> list.kycListView.getAdapter() != null);
        assertEquals(1, list.kycListView.getAdapter().getCount());
        list.addButton.performClick();
        // The second round submits the same PAN details again and expects the server to refuse the
        // duplicate.
        for (String round : new String[]{"new", "repeat"}) {
            Launcher.idleFor(100);
            // The frame is read afresh in each round instead of keeping the fragment from the
            // first round.
            FragmentKycDocument f = (FragmentKycDocument) hub.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            Launcher.waitFor(() -> FragmentKycDocument.proofSpinner.getAdapter() != null);
            // The PAN Card index is found by its code in the loaded document list, so the test
            // does not depend on list order.
            int pan = 0;
            while (!FragmentKycDocument.documents.get(pan).getCode().equals("PAN Card")) pan++;
            // The spinner's registered touch listener gets an ACTION_DOWN first, standing in for
            // the user's tap before the choice is applied.
            shadowOf(FragmentKycDocument.proofSpinner).getOnTouchListener().onTouch(FragmentKycDocument.proofSpinner,
                    MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
            FragmentKycDocument.proofSpinner.setSelection(pan);
            // Choosing PAN Card fills the document type asynchronously, which the wait checks
            // before the form is filled.
            Launcher.waitFor(() -> f.docTypeField.getText().toString().equals("Identity Proof"));
            f.refNoField.setText("ABCDE1234F");
            f.issueDateField.setText("01/01/2020");
            f.expiryDateField.setText("01/01/2030");
            f.remarksField.setText("PAN copy");
            f.captureButton.performClick();
            pickPhoto();
            f.uploadButton.performClick();
            // Upload asks for confirmation, and the positive button sends it.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            if (round.equals("new")) {
                // A new document shows the image-added text in the screen's dialog and a saved
                // toast.
                Launcher.waitFor(() -> FragmentKycDocument.getDialogTextView(f).getText().toString().equals("Successfully Image Added"));
                assertEquals("KYC Details Saved Successfully", toast());
            } else {
                Launcher.waitFor(() -> toast().startsWith("Document Already Collected"));
            }
        }
        // Only one upload is stored after both rounds, so the refused repeat sent no image.
        assertEquals(1, data("uploads").length());
        Fragmentkyclist again = (Fragmentkyclist) menu(5);
        Launcher.waitFor(() -> again.kycListView.getAdapter() != null);
        // The reopened list holds the original document plus PAN Card at position 1.
        assertEquals(2, again.kycListView.getAdapter().getCount());
        // getView builds the row straight from the adapter, so its text views can be read without
        // laying out the list.
        View row = again.kycListView.getAdapter().getView(1, null, again.kycListView);
        assertEquals("PAN Card", ((TextView) row.findViewById(R.id.txtKycDocName)).getText().toString());
        assertEquals("ABCDE1234F", ((TextView) row.findViewById(R.id.txtKycRefNo)).getText().toString());
    }

    /** The first listed document's update, with a new photo and remarks, confirmed. */
    FragmentKycDocumentView updateFirstKycDocument() throws Exception {
        Fragmentkyclist list = (Fragmentkyclist) menu(5);
        Launcher.waitFor(() -> list.kycListView.getAdapter() != null);
        // The update button on row 0 opens that document's view screen, whose reference number
        // comes prefilled from the server's data.
        list.kycListView.getAdapter().getView(0, null, list.kycListView).findViewById(R.id.btnKycUpdate).performClick();
        Launcher.idleFor(100);
        FragmentKycDocumentView f = (FragmentKycDocumentView) hub.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("K1234567", f.refNoInput.getText().toString());
        f.remarksInput.setText("Renewed passport");
        f.captureButton.performClick();
        pickPhoto();
        f.uploadButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return f;
    }

    @Test
    public void kycUpdateUploadsTheNewImage() throws Exception {
        FragmentKycDocumentView f = updateFirstKycDocument();
        // The stored upload records the operation name, a header key and the placeholder PNG's
        // byte count, written as a string.
        Launcher.waitFor(() -> f.dialogText.getText().toString().equals("Successfully Image Added"));
        JSONObject upload = data("uploads").getJSONObject(0);
        assertEquals("KYCImageUpload", upload.getString("Op"));
        assertEquals("1", upload.getString("Hdr_fk"));
        assertEquals(String.valueOf(StubServer.placeholderPng().length), upload.getString("Size"));
        // The new remarks land on the existing kycDocuments entry at index 0.
        assertEquals("Renewed passport", data("kycDocuments").getJSONObject(0).getString("Remarks"));
    }

    @Test
    public void kycUpdateWithAnUnreadableReplySaysSo() throws Exception {
        // Replacing the postkycdetinsjson handler with one that answers an empty JSON object makes
        // the details save return nothing the screen can use.
        server.ops.put("postkycdetinsjson", (query, body) -> "{}");
        updateFirstKycDocument();
        Launcher.waitFor(() -> "Unexpected error, please try again later".equals(toast()));
        // With the details reply unusable, no image upload follows.
        assertEquals(0, data("uploads").length());
    }

    @Test
    public void aadhaarOtpThenDetailsAreShownAndSaved() throws Exception {
        // With no Aadhaar details saved for the customer, the screen says so in a toast when it
        // opens.
        FragmentAadhar f = (FragmentAadhar) menu(6);
        Launcher.waitFor(() -> "No Aadhaar details saved, please verify your Aadhaar number".equals(toast()));
        // The number is typed in three four-digit parts; the OTP key uses them joined,
        // 234567890123.
        f.aadhaarPart1.setText("2345");
        f.aadhaarPart2.setText("6789");
        f.aadhaarPart3.setText("0123");
        f.verifyButton.performClick();
        // otpDialog is static and stays null until the verify request comes back.
        Launcher.waitFor(() -> FragmentAadhar.otpDialog != null && FragmentAadhar.otpDialog.isShowing());
        f.otpField.setText(server.otp("aadhaar:234567890123"));
        FragmentAadhar.otpDialog.findViewById(R.id.btnOk).performClick();
        // The details panel turns visible only after the server accepts the OTP and returns the
        // holder's data.
        Launcher.waitFor(() -> f.detailsLayout.getVisibility() == View.VISIBLE);
        assertEquals("Ravi Kumar", f.nameView.getText().toString());
        assertEquals("S/O Kumar Swamy", f.careOfView.getText().toString());
        assertEquals("600017", f.pincodeView.getText().toString());
        assertEquals("Tamil Nadu", f.stateView.getText().toString());
        f.saveButton.performClick();
        Launcher.waitFor(() -> "Aadhaar details saved".equals(toast()));
        // Saving stores the joined twelve-digit number on customer C1001.
        assertEquals("234567890123", server.customer("CustomerId", "C1001").getString("AadhaarNo"));
    }
}
