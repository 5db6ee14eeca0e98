/*
 * Acts as the launch screen. It shows the app's version name, wires the continue button and
 * listens for update notices and a version-check reply. Two local receivers for
 * "application-updates" and "product-updates" stay registered from onCreate to onDestroy. The
 * "checkUser" receiver is registered in onResume and removed in onPause. checkVersion sends a GET
 * for the current version through an HttpTask tagged "checkUser", the same action that receiver
 * filters on. Request code 1 results record a first-start preference, and two dialog helpers show
 * messages with buttons whose listeners receive the activity.
 */
package com.valvivio.slic.Activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvivio.slic.R;

import unnamed.LocationSettingsHelper;
import unnamed.ServiceUrls;
import unnamed.ContinueClickListener;
import unnamed.HttpTask;
import unnamed.LoginSplashReceiver;
import unnamed.ServiceStopReceiver;
import unnamed.VersionCheckReceiver;
import unnamed.OkClickListener;
import unnamed.LoginDismissListener;
import unnamed.ExitClickListener;

public class LoginEntry extends MyShriramActivity {

    public View rootView;
    public ProgressBar progressBar;
    public TextView versionText;
    public Button continueButton;
    /**
     * Stays empty if the package lookup fails; it feeds both the version label and the check URL.
     */
    public String versionName = "";

    /*
     * Local broadcast receiver for application updates
     */
    public BroadcastReceiver appUpdateReceiver = new LoginSplashReceiver(this);

    /*
     * Local broadcast receiver for product updates
     */
    public BroadcastReceiver productUpdateReceiver = new ServiceStopReceiver(this);

    /**
     * Holds the last URL built by checkVersion.
     */
    public String checkUrl;

    public static Button getContinueButton(LoginEntry entry) {
        return entry.continueButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_entry);
        versionText = (TextView) findViewById(R.id.versionId);
        try {
            // On NameNotFoundException, versionName remains "", so the label is blank and the
            // check URL ends right after the semicolon.
            versionName = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
            versionName = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads true until onActivityResult stores a value under this key.
        boolean isFirstStart = preferences.getBoolean("com.heinrichreimersoftware.materialintro.demo.PREF_KEY_FIRST_START", true);

        versionText.setText(versionName);
        continueButton = (Button) findViewById(R.id.tvContinue);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        /*
         * Register application updates receiver and product updates receiver
         */
        LocalBroadcastManager.getInstance(this).registerReceiver(
                appUpdateReceiver, new IntentFilter("application-updates"));


        // Registered with LocalBroadcastManager, so only broadcasts sent through that manager in
        // this process reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                productUpdateReceiver, new IntentFilter("product-updates"));


        continueButton.setOnClickListener(new ContinueClickListener(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1: RESULT_OK stores false. Any other result stores true and closes the
        // activity, so the preference reads true again afterwards.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                preferences.edit().putBoolean("com.heinrichreimersoftware.materialintro.demo.PREF_KEY_FIRST_START", false).apply();
            } else {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                preferences.edit().putBoolean("com.heinrichreimersoftware.materialintro.demo.PREF_KEY_FIRST_START", true).apply();
                finish();
            }
        }
    }

    public void showMessageDialog(String message) {
        Dialog dialog = new Dialog(this);
        // Non-cancelable, so back or an outside tap does not dismiss it; only the OK or cancel
        // listener ends it.
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginEntry.this);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), new OkClickListener(this));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new LoginDismissListener(this));
        final AlertDialog dialogDetails = builder.create();
        dialogDetails.show();

    }

    public void showNoInternetDialog() {
        Dialog dialog = new Dialog(this);
        // Uses the framework dialog builder with a single exit button. It is non-cancelable, so
        // the exit listener is the only way out.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                LoginEntry.this);
        builder.setMessage(getResources().getString(R.string.no_internet))
                .setCancelable(false).setPositiveButton(getResources().getString(R.string.exit), new ExitClickListener(this));
        final android.app.AlertDialog dialogDetails = builder.create();
        dialogDetails.show();

    }

    public void checkVersion() {
        HttpTask checkUserTask = new HttpTask(this, "checkUser");

        checkUserTask.method = HttpTask.HttpMethod.GET;
        checkUserTask.addHeader("Content-Type", "application/json");
        // The version is appended after a semicolon. For example, "1.2" gives baseServiceUrl +
        // "/CheckVersion/android;1.2".
        checkUrl = ServiceUrls.baseServiceUrl + "/CheckVersion/android;"+ versionName ;
        checkUserTask.execute(checkUrl);
        System.out.println("UserCheck==>" + checkUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the reply receiver is active only while the
        // activity is resumed.
        unregisterReceiver(checkUserReceiver);
    }

    @Override
    public void onDestroy() {
        // Local receivers must be unregistered through LocalBroadcastManager, matching how
        // onCreate registered them.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appUpdateReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(productUpdateReceiver);
        super.onDestroy();
    }

    /**
     * Field initializers run at construction, so this receiver exists before onResume registers
     * it, despite where it is declared.
     */
    public BroadcastReceiver checkUserReceiver = new VersionCheckReceiver(this);
    @Override
    public void onResume() {
        super.onResume();
        // The helper is not kept; any effect it has comes from its constructor.
        LocationSettingsHelper locationSettingsHelper = new LocationSettingsHelper(this);
        // Only senders holding HttpTask.BROADCAST_PERMISSION can deliver "checkUser" broadcasts to
        // this receiver.
        registerReceiver(checkUserReceiver, new IntentFilter("checkUser"), HttpTask.BROADCAST_PERMISSION, null);
    }
}
