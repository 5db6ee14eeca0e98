/*
 * Runs a three-slide introduction in a ViewPager, with a row of bullet dots that marks the current
 * slide. Page changes and the skip and next buttons are handled by separate listener classes.
 * Those classes reach this activity's fields and steps through the static accessor methods.
 * Leaving through goToLogin records that the first launch is done, opens LoginEntry and closes
 * this screen.
 */
package com.valvivio.slic.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvivio.slic.R;

import unnamed.FirstLaunchPrefs;
import unnamed.PagerNextClickListener;
import unnamed.WelcomeClickListener;
import unnamed.WelcomePageListener;

public class WelcomeActivity extends AppCompatActivity {

	public ViewPager viewPager;
	public LinearLayout dotsLayout;
	public SlidePagerAdapter pagerAdapter;
	public Button nextButton;
	public Button skipButton;
	public TextView[] dotViews;
	public int[] slideLayouts;
	public FirstLaunchPrefs sessionManager;

	/**
	 * Created at field initialization with this instance, then registered on the pager in
	 * onCreate.
	 */
	public ViewPager.OnPageChangeListener pageChangeListener = new WelcomePageListener(this);

	/**
	 * Static accessors like this one let the external listener classes call into an instance.
	 */
	public static int getPageAt(WelcomeActivity activity, int i) {
		return activity.offsetFromCurrent(i);
	}

	public static void goToLoginFrom(WelcomeActivity activity) {
		activity.goToLogin();
	}

	public static void updateDotsOf(WelcomeActivity activity, int current) {
		activity.updateDots(current);
	}

	public static int[] getSlideLayouts(WelcomeActivity activity) {
		return activity.slideLayouts;
	}

	public static ViewPager getViewPager(WelcomeActivity activity) {
		return activity.viewPager;
	}

	public static Button getNextButton(WelcomeActivity activity) {
		return activity.nextButton;
	}

	public static Button getSkipButton(WelcomeActivity activity) {
		return activity.skipButton;
	}

	public final void updateDots(int currentPage) {

		// Rebuilds every dot on each call, one dot per slide layout.
		dotViews = new TextView[slideLayouts.length];

		// Both color arrays are indexed by currentPage, so each needs an entry per slide. For
		// currentPage 2, all three dots get inactive[2], then the third dot gets active[2].
		int[] activeDotsColor = getResources().getIntArray(R.array.array_dot_active);
		int[] inactiveDotsColor = getResources().getIntArray(R.array.array_dot_inactive);

		dotsLayout.removeAllViews();
		for (int i = 0; i < dotViews.length; i++) {
			dotViews[i] = new TextView(this);
			dotViews[i].setText(Html.fromHtml("&#8226;"));
			dotViews[i].setTextSize(35);
			dotViews[i].setTextColor(inactiveDotsColor[currentPage]);
			dotsLayout.addView(dotViews[i]);
		}

		// Skips the highlight when there are no slides.
		if (dotViews.length > 0)
			dotViews[currentPage].setTextColor(activeDotsColor[currentPage]);
	}

	/**
	 * Returns the index i pages away from the current one, e.g. 2 when on page 1 with i = 1;
	 * callers must compare it with the slide count themselves.
	 */
	public final int offsetFromCurrent(int i) {
		return viewPager.getCurrentItem() + i;
	}

	public final void setTransparentStatusBar() {
		// Status bar color can only be set from Lollipop on, and the flag is needed for
		// setStatusBarColor to take effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
	}

	public final void goToLogin() {

		// The first-launch flag is cleared before leaving, and finish removes this screen from the
		// back stack, so pressing back does not return to it.
		sessionManager.setFirstTimeLaunch(false);

		Intent i = new Intent(WelcomeActivity.this, LoginEntry.class);
		startActivity(i);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		sessionManager = new FirstLaunchPrefs(this);


		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView = getWindow().getDecorView();
			// Lets content draw under the status bar, which setTransparentStatusBar then makes
			// transparent.
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(uiOptions);
		}

		setContentView(R.layout.activity_welcome);

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
		skipButton = (Button) findViewById(R.id.btn_skip);
		nextButton = (Button) findViewById(R.id.btn_next);

		// layouts of all welcome sliders
		slideLayouts = new int[]{
				R.layout.slide_screen_one,
				R.layout.slide_screen_two,
				R.layout.slide_screen_three};

		// Runs after slideLayouts is set, because updateDots sizes the dot row from it.
		updateDots(0);
		setTransparentStatusBar();

		pagerAdapter = new SlidePagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(pageChangeListener);

		skipButton.setOnClickListener(new WelcomeClickListener(this));
		nextButton.setOnClickListener(new PagerNextClickListener(this));
	}


	public class SlidePagerAdapter extends PagerAdapter {

		public LayoutInflater layoutInflater;

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflated with attachToRoot false and added by hand, so the returned view itself
			// becomes the page key that isViewFromObject compares by identity.
			layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(slideLayouts[position], container, false);
			container.addView(view);

			return view;
		}

		@Override
		public int getCount() {
			// This is 3 with the layouts set in onCreate.
			return getSlideLayouts(WelcomeActivity.this).length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}


		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View view = (View) object;
			// Removes the view that instantiateItem added for this position.
			container.removeView(view);
		}
	}
}
