/*
 * Robolectric tests that drive the account flows end to end on real views, dialogs, toasts and
 * started activities. Each test starts a StubServer before it runs and stops it afterwards. Tests
 * open NavigationActivity, type into fields, click buttons and then wait for a toast, a dialog, a
 * restarted hub or a record held by the server. Static helpers read the drawer header, look for a
 * drawer row by string resource, open and fill the sign-in fragment, type a four-box MPIN and
 * unwrap bitmaps from image views.
 */
package com.valvivio.slic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvivio.slic.Activity.DisplayImage;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Activity.ProfileActivity;
import com.valvivio.slic.Fragment.FragmentSignIn;
import com.valvivio.slic.Fragment.FragmentSignup;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import stubserver.StubServer;

/** The account jobs, from NavigationActivity through the real listeners and receivers to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Reassigned before each test. Tests read the issued OTP, the sent messages and the stored
     * customer records from it.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // The outbox checks later count from this start, expecting exactly one message and then
        // two.
        server = Launcher.startServer();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the server is stopped after every test.
        Launcher.stopServer();
    }

    /** The hub the app restarted. */
    static NavigationActivity restartedHub() {
        // Casts the next started activity; a ClassCastException here means the app started
        // something other than the hub.
        return (NavigationActivity) Launcher.next();
    }

    static String header(NavigationActivity hub) {
        // Builds drawer row 0 through the adapter with no convertView and reads its drawer_title.
        // The tests expect "Sign In" there for a guest and the customer's name once signed in.
        return ((TextView) hub.drawerFragment.drawerAdapter.getView(0, null, hub.drawerFragment.drawerListView)
                .findViewById(R.id.drawer_title)).getText().toString();
    }

    static boolean hasRow(NavigationActivity hub, int title) {
        // Compares the resolved text of the string resource with each menu title; an empty menu
        // gives false. The settings row tells a signed-in drawer from a guest one.
        for (int i = 0; i < hub.drawerFragment.menuItems.size(); i++)
            if (hub.getString(title).equals(hub.drawerFragment.menuItems.get(i).getTitle()))
                return true;
        return false;
    }

    static FragmentSignIn openSignIn(NavigationActivity hub) {
        // Position 0 opens sign-in for a guest. The profile test uses the same position on a
        // signed-in hub and gets ProfileActivity instead.
        hub.onNavigationDrawerItemSelected(0);
        // Lets the pending fragment transaction run; before it runs, the lookup by tag SIGNIN
        // would find nothing.
        Launcher.idleFor(10);
        return (FragmentSignIn) hub.getSupportFragmentManager().findFragmentByTag("SIGNIN");
    }

    static void signIn(FragmentSignIn signIn, String mobile, String mpin) {
        signIn.mobileEdit.setText(mobile);
        signIn.mpinEdit.setText(mpin);
        // Input validation runs inside performClick, so a rejected entry's toast can be asserted
        // right after it without waiting.
        signIn.signInButton.performClick();
    }

    static void typeMpin(String mpin) {
        // Focus starts in the first box. The loop asserts each box has focus before typing into
        // it, so the screen must move focus on after each digit.
        FragmentSignIn.aadhaarPart1.requestFocus();
        EditText[] boxes = {FragmentSignIn.aadhaarPart1, FragmentSignIn.aadhaarPart2, FragmentSignIn.aadhaarPart3, FragmentSignIn.aadhaarPart4};
        for (int i = 0; i < 4; i++) {
            assertTrue(boxes[i].hasFocus());
            // Takes one character per box: "2468" puts 2, 4, 6 and 8 into boxes 1 to 4.
            boxes[i].setText(mpin.substring(i, i + 1));
        }
    }

    static void click(int id) {
        // Clicks a view by id in the most recent dialog; if that dialog lacks the id, this throws
        // NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void inputRulesMobilePatternMpinLengthAndMatch() {
        NavigationActivity hub = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        FragmentSignIn signIn = openSignIn(hub);
        // A ten-digit number starting with 5 gets the same rejection as the five-digit one below,
        // so the check covers the first digit as well as the length.
        signIn(signIn, "5876543210", "1234");
        assertEquals(hub.getString(R.string.customer_no_total), ShadowToast.getTextOfLatestToast());
        signIn(signIn, "98765", "1234");
        assertEquals(hub.getString(R.string.customer_no_total), ShadowToast.getTextOfLatestToast());
        // A valid number with a two-digit MPIN gets the MPIN message instead.
        signIn(signIn, "9876543210", "12");
        assertEquals(hub.getString(R.string.mpin_validation), ShadowToast.getTextOfLatestToast());

        hub = Launcher.signedInHub("9876543210", "1234");
        hub.onNavigationDrawerItemSelected(14);
        Launcher.idleFor(10);
        hub.findViewById(R.id.btnChangePasswd).performClick();
        Launcher.idleFor(10);
        ((EditText) hub.findViewById(R.id.edtoldMpin)).setText("1234");
        ((EditText) hub.findViewById(R.id.etNewPin)).setText("2468");
        ((EditText) hub.findViewById(R.id.edtCustomerconfirmPin)).setText("2469");
        // New and confirm differ in the last digit (2468 against 2469), and the mismatch gets the
        // same mpin_validation toast as a short MPIN.
        hub.findViewById(R.id.btMPIN).performClick();
        assertEquals(hub.getString(R.string.mpin_validation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongMpinShowsServerMessageRightMpinSignsIn() {
        NavigationActivity hub = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        assertEquals("Sign In", header(hub));
        FragmentSignIn signIn = openSignIn(hub);
        signIn(signIn, "9876543210", "9999");
        // The server's refusal text arrives as a toast, and no activity is started, so a failed
        // sign-in does not restart the hub.
        Launcher.waitFor(() -> "Invalid MPIN".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        signIn(signIn, "9876543210", "1234");
        // A correct MPIN restarts the hub, whose drawer shows the customer's name and the settings
        // row, and the static user id becomes the customer id.
        NavigationActivity signedIn = restartedHub();
        assertEquals("Ravi Kumar", header(signedIn));
        assertTrue(hasRow(signedIn, R.string.settings));
        assertEquals("C1001", MyShriramActivity.userId);
    }

    @Test
    public void signUpWithIssuedOtpSetsMpinAndSignsIn() {
        NavigationActivity hub = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        openSignIn(hub).newCustomerText.performClick();
        Launcher.idleFor(10);
        // The signup screen replaces the content frame and is fetched by container id rather than
        // by tag.
        FragmentSignup signup = (FragmentSignup) hub.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        signup.nameEdit.setText("Arun Nair");
        signup.customerIdEdit.setText("C1003");
        signup.mobileEdit.setText("7654321098");
        signup.proceedButton.performClick();
        // The OTP dialog appears only after the server replies, hence the wait for its edt_otp
        // field.
        Launcher.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_otp) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_otp)).setText(server.otp("signup:7654321098"));
        // The code typed into the dialog is the one the server recorded under signup:7654321098,
        // so confirmation can pass only with the issued OTP.
        click(R.id.btConfirm);
        // A confirmed OTP brings up a dialog asking for the new MPIN twice.
        Launcher.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.edtCustomerpwd) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtCustomerpwd)).setText("5678");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtCustomerconfirmpwd)).setText("5678");
        click(R.id.btSIGNUP);

        // Matching MPINs sign the new customer straight in: the restarted hub shows the entered
        // name.
        NavigationActivity signedIn = restartedHub();
        assertEquals("Arun Nair", header(signedIn));
        assertTrue(hasRow(signedIn, R.string.settings));
    }

    @Test
    public void forgotMpinAndCustomerIdConfirmSentToMobile() {
        NavigationActivity hub = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        FragmentSignIn signIn = openSignIn(hub);
        signIn.mobileEdit.setText("9876543210");
        // The mobile number is typed first because the forgot-MPIN request uses it; the dialog
        // then takes the customer id.
        signIn.forgotMpinText.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etforgotpass)).setText("C1001");
        click(R.id.btnok);
        // Waits until one message has been sent and an AppCompat alert with a title is showing.
        Launcher.waitFor(() -> server.outbox.size() == 1 && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle) != null);
        assertEquals(hub.getString(R.string.reset_pwd_sent_to_mobile),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // Only the prefix is compared because the server generates the new MPIN.
        assertTrue(server.outbox.get(0).startsWith("9876543210: Your new MPIN is "));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The forgot-customer-id dialog is confirmed as shown; the second outbox message carries
        // the id for the typed mobile.
        signIn.forgotCustomerText.performClick();
        click(R.id.btnok);
        Launcher.waitFor(() -> server.outbox.size() == 2 && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("9876543210: Your Customer Id is C1001", server.outbox.get(1));
    }

    @Test
    public void changeMpinSignsOutThenOnlyTheNewMpinSignsIn() {
        NavigationActivity hub = Launcher.signedInHub("9876543210", "1234");
        hub.onNavigationDrawerItemSelected(14);
        Launcher.idleFor(10);
        // The settings screen shows the signed-in name and mobile before the change.
        assertEquals("Ravi Kumar", ((TextView) hub.findViewById(R.id.lblName)).getText().toString());
        assertEquals("9876543210", ((TextView) hub.findViewById(R.id.lblMobile)).getText().toString());
        hub.findViewById(R.id.btnChangePasswd).performClick();
        Launcher.idleFor(10);
        ((EditText) hub.findViewById(R.id.edtoldMpin)).setText("1234");
        ((EditText) hub.findViewById(R.id.etNewPin)).setText("2468");
        ((EditText) hub.findViewById(R.id.edtCustomerconfirmPin)).setText("2468");
        // A successful change signs out: the hub restarts as a guest.
        hub.findViewById(R.id.btMPIN).performClick();

        NavigationActivity signedOut = restartedHub();
        assertEquals("Sign In", header(signedOut));
        // the remembered user: the saved number and four one-digit boxes
        FragmentSignIn signIn = openSignIn(signedOut);
        // userNameText holds the number kept from the last sign-in.
        assertEquals("9876543210", signIn.userNameText.getText().toString());
        typeMpin("1234");
        signIn.signInButton.performClick();
        Launcher.waitFor(() -> "Invalid MPIN".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the first box is emptied, so typeMpin can begin again at box 1.
        assertEquals("", FragmentSignIn.aadhaarPart1.getText().toString());
        typeMpin("2468");
        signIn.signInButton.performClick();
        assertEquals("Ravi Kumar", header(restartedHub()));
    }

    @Test
    public void logOutRestartsAsGuest() {
        NavigationActivity hub = Launcher.signedInHub("9876543210", "1234");
        // The options item with id 1 brings up a confirmation whose positive button signs out, as
        // the guest hub below shows.
        hub.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(1));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NavigationActivity guest = restartedHub();
        assertEquals("Sign In", header(guest));
        // A guest drawer has no settings row.
        assertFalse(hasRow(guest, R.string.settings));
    }

    @Test
    public void idleTimeoutSignsOut() {
        NavigationActivity hub = Launcher.signedInHub("9876543210", "1234");
        // Idles long enough for the inactivity timer to fire before the timeout alert is read.
        Launcher.idleFor(181 * 1000);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Session Timeout, Click Ok button", shadowOf(dialog).getMessage());
        // The test presses the negative button; the guest restart that follows shows this button
        // carries the sign-out.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        NavigationActivity guest = restartedHub();
        assertEquals("Sign In", header(guest));
    }

    @Test
    public void profilePhotoPickedFromTheGalleryGoesThroughThePreviewIsUploadedAndShown() throws Exception {
        NavigationActivity hub = Launcher.signedInHub("9876543210", "1234");
        hub.onNavigationDrawerItemSelected(0);
        ProfileActivity profile = (ProfileActivity) Launcher.next();
        assertEquals("Ravi Kumar", profile.nameText.getText().toString());

        // Granted before the tap; the GALLERY entry of the popup is then found by its text, and
        // its parent row is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.profileImage.performClick();
        ArrayList<View> gallery = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewsWithText(gallery, "GALLERY", View.FIND_VIEWS_WITH_TEXT);
        ((View) gallery.get(0).getParent()).performClick();
        // the gallery's answer: the picked PNG
        byte[] photo = StubServer.placeholderPng();
        // The picked PNG goes into a temp file, whose file Uri is returned as the result of the
        // intent the profile started.
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), photo);
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The profile opens DisplayImage next, and its preview must match the decoded PNG pixel
        // for pixel.
        DisplayImage preview = (DisplayImage) Launcher.next();
        Bitmap shown = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        assertTrue(shown.sameAs(bitmap(preview.previewImage)));
        preview.saveButton.performClick();
        // Save's result is handed back to the profile, which then uploads the photo.
        Launcher.returnResult(profile, preview);

        // The upload toast appears once the upload thread's completed count equals its queued
        // count.
        Launcher.waitFor(() -> "Profile photo uploaded".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject ravi = server.customer("CustomerId", "C1001");
        // The server keeps the photo as Base64; decoding it must give back the exact PNG bytes.
        assertArrayEquals(photo, Base64.getDecoder().decode(ravi.getString("Photo")));
        // Both the profile image and the hub's static profile image must show the new photo.
        Launcher.waitFor(() -> shown.sameAs(bitmap(profile.profileImage)) && shown.sameAs(bitmap(NavigationActivity.profileImage)));

        profile.onBackPressed();
        hub.onNavigationDrawerItemSelected(0);
        ProfileActivity again = (ProfileActivity) Launcher.next();
        // Reopening the profile loads and shows the stored photo again.
        Launcher.waitFor(() -> shown.sameAs(bitmap(again.profileImage)));
    }

    static Bitmap bitmap(ImageView view) {
        // Rounded and plain bitmap drawables are unwrapped. Any other drawable, or none, gives
        // null, and sameAs(null) is false, so the wait keeps polling.
        Drawable shown = view.getDrawable();
        if (shown instanceof RoundedBitmapDrawable)
            return ((RoundedBitmapDrawable) shown).getBitmap();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }
}
