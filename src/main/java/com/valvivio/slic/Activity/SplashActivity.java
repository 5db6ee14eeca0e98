/*
 * Shows the splash layout with a progress bar. It loads the first-run flag and three local-time
 * values from the package-named preferences into inherited fields, then starts a SplashThread with
 * this activity.
 */
package com.valvivio.slic.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;

import unnamed.SplashThread;

public class SplashActivity extends MyShriramActivity {
	public ProgressBar progressBar;

	public void startSplashThread() {
		SplashThread splashThread = new SplashThread(this);
		splashThread.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar is hidden only above API 7 (ECLAIR_MR1), and only when
		// getSupportActionBar returns a bar.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			if (getSupportActionBar() != null)
				getSupportActionBar().hide();
		}
		setContentView(com.valvivio.slic.R.layout.splashscreen);
		progressBar = (ProgressBar) findViewById(com.valvivio.slic.R.id.login_activity_progress_bar);
		sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		// When nothing is stored, the defaults are "N" for the first-run value and an empty string
		// for each of the three times.
		isAppAlreadyRun = sharedPreferences.getString("isAppAlreadyRun", "N");
		aboutUsLocalTime = sharedPreferences.getString("aboutusLocalTime", "");
		branchLocalTime = sharedPreferences.getString("branchLocalTime", "");
		productLocalTime = sharedPreferences.getString("productLocalTime", "");

		// Started last, so the preference fields are already set when the thread runs.
		startSplashThread();
	}

}
