package com.valvivio.slic.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Base activity of the app and the static store of the session: the flags, the signed-in
 * customer and the preferences of the package-named file.
 */
public class MyShriramActivity extends AppCompatActivity {
	public static SharedPreferences sharedPreferences;

	public static String networkStatus = "";
	public static String hasActiveNetwork = "Yes";

	public static String userId = "";
	public static String mobileNumber = "";
	public static String userName = "";
	public static String loginStatus = "N";
	public static String mpinStatus = "N";
	public static String appVersion = "";
	public static String isAppAlreadyRun = "N";
	public static String aboutUsLocalTime = "";
	public static String branchLocalTime = "";
	public static String productLocalTime = "";

	public static String sessionId = "";
	public static String emailId = "";
	public static String lastLoginDate = "";
	public static String customerImageFlag = "N";
	public static String forceUpdate = "";

	public static String address1 = "";
	public static String address2 = "";
	public static String landmark = "";
	public static String area = "";
	public static String city = "";
	public static String pinCode = "";
	public static String state = "";
	public static String country = "India";
	public static String fullAddress = "";

	public static String hideMenuFlag = "N";
	public static String restrictedFlag = "N";
	public static String notificationFlag = "N";
	public static String productUpdatesFlag = "N";
	public static String loanFlag = "N";
	public static String branchEnabled = "N";
	public static String currentBranch = "";
	public static String defaultBranch = "";
	public static String selectedLoanFlag = "";
	public static String paymentLoginStatus = "";
	public static String paymentState = "";

	public static int notificationCount = 0;
	public static final int progressDialogId = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		checkNetworkStatus(this);
	}

	/**
	 * A dialog over an activity; a Toast where the context is none, as for a receiver.
	 */
	public static void showAlert(Context context, String message) {
		if (context instanceof Activity && !((Activity) context).isFinishing()) {
			new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
		} else {
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		}
	}

	public static void showMessage(Context context, String message) {
		showAlert(context, message);
	}

	public static void showAlertDialog(Context context, String message) {
		showAlert(context, message);
	}

	public static void checkNetworkStatus(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		networkStatus = info != null && info.isConnected() ? "Connected" : "No Network";
	}

	public static void checkConnection(Context context) {
		checkNetworkStatus(context);
	}

	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void hideSoftKeyboard(Activity activity) {
		hideKeyboard(activity);
	}

	public static void keyboardHide(Activity activity) {
		hideKeyboard(activity);
	}
}
