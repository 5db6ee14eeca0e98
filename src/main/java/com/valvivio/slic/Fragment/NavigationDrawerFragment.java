/*
 * Builds a navigation drawer list from the session stored in shared preferences and reports
 * selections to the host activity. onCreateView reloads the session into static fields of
 * MyShriramActivity. buildMenu then fills drawerListView with DrawerItem entries chosen by
 * loginStatus, and onCreateView attaches a DrawerItemClickListener that holds this fragment. A
 * selection reaches selectItem through dispatchSelectItem, which marks the row, closes the drawer
 * and forwards the position to the NavigationDrawerCallbacks host. That host is bound in onAttach
 * and cleared in onDetach, while option items and configuration changes are forwarded to
 * drawerToggle.
 */
package com.valvivio.slic.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawerItemAdapter;
import unnamed.DrawerItem;
import unnamed.DrawerItemClickListener;

public class NavigationDrawerFragment extends Fragment {
	/**
	 * Host activity set in onAttach and set back to null in onDetach, which is why selectItem
	 * checks it before calling.
	 */
	public NavigationDrawerCallbacks callbacks;
	public View drawerView;
	/**
	 * Static, so one value is shared by every instance of this fragment rather than held per
	 * instance.
	 */
	public static DrawerLayout drawerLayout;
	public ActionBarDrawerToggle drawerToggle;
	public ListView listView;
	public ListView drawerListView;
	public List<DrawerItem> menuItems;
	public DrawerItemAdapter drawerAdapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	// Lets the drawer item click listener select an item of the given fragment.
	public static void dispatchSelectItem(NavigationDrawerFragment fragment, int position) {
		// Static entry point that takes the target fragment explicitly and only delegates, so
		// selection behaviour lives in selectItem alone.
		fragment.selectItem(position);
	}
	/**
	 * Each of the three steps is skipped when its target is null, so a call made before the views
	 * or host are set does nothing rather than throwing; callbacks receives the position
	 * unchanged.
	 */
	public final void selectItem(int position) {
		if (listView != null) {
			listView.setItemChecked(position, true);
		}
		if (drawerLayout != null) {
			drawerLayout.closeDrawer(drawerView);
		}
		if (callbacks != null)
			callbacks.onNavigationDrawerItemSelected(position);
	}
	public final ActionBar getActionBar() {
		// Casts the host to AppCompatActivity, so a host of any other type throws
		// ClassCastException here.
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}
	/**
	 * Rebuilds the whole list on each call. Which entries appear depends on MyShriramActivity.loginStatus, so positions shift.
	 * Index 0 is always DrawerItem(true). our_pdt is index 1 unless loginStatus is "Y", when my_serv takes
	 * index 1 and our_pdt moves to 2.
	 */
	public void buildMenu(){
		menuItems = new ArrayList<>();
		menuItems.add(new DrawerItem(true));
		// loginStatus is loaded in onCreateView just before this runs, so it holds the stored LoginStatus or
		// "N".
		if (MyShriramActivity.loginStatus.equals("Y"))
			menuItems.add(new DrawerItem(getResources().getString(R.string.my_serv)));
		// The third argument is a fixed number per entry, not its row: with loginStatus N quickpay
		// sits at row 3 and with Y at row 6, yet it carries 5 in both; the list has 12 rows for N
		// and 16 for Y.
		menuItems.add(new DrawerItem(getResources().getString(R.string.our_pdt), R.drawable.ic_drawer_products,(1)));
		if (MyShriramActivity.loginStatus.equals("Y")){
			menuItems.add(new DrawerItem(getResources().getString(R.string.enroll_policy), R.drawable.ic_drawer_enroll, (2)));
			menuItems.add(new DrawerItem(getResources().getString(R.string.my_policy), R.drawable.ic_drawer_policy, (3)));
		}
		menuItems.add(new DrawerItem(getResources().getString(R.string.apply_now), R.drawable.ic_drawer_policy, (4)));
		menuItems.add(new DrawerItem(getResources().getString(R.string.quickpay), R.drawable.ic_drawer_quickpay, (5)));
		menuItems.add(new DrawerItem(getResources().getString(R.string.branch_locator), R.drawable.ic_drawer_branch, (6)));
		if (MyShriramActivity.loginStatus.equals("Y"))
			MyShriramActivity.networkStatus.equals("No Network");
		menuItems.add(new DrawerItem(getResources().getString(R.string.download_forms), R.drawable.ic_drawer_forms, (7)));
		menuItems.add(new DrawerItem(getResources().getString(R.string.calculator), R.drawable.ic_drawer_calculator, (8)));
		// Only the value T adds this entry, and T adds none of the Y-only entries, giving 13 rows.
		if (MyShriramActivity.loginStatus.equals("T"))
			menuItems.add(new DrawerItem(getResources().getString(R.string.calculator_sum), R.drawable.ic_drawer_calculator, (9)));
		menuItems.add(new DrawerItem(getResources().getString(R.string.premium_payment), R.drawable.ic_drawer_payment, (10)));
		menuItems.add(new DrawerItem(getResources().getString(R.string.refer_frnd), R.drawable.ic_drawer_refer, (11)));
		// Label-only entry with no icon or number, but it still takes a row and pushes the rows
		// after it down by one.
		menuItems.add(new DrawerItem(getResources().getString(R.string.others)));
		menuItems.add(new DrawerItem(getResources().getString(R.string.about_us_small), R.drawable.ic_drawer_about, (12)));
		menuItems.add(new DrawerItem(getResources().getString(R.string.contact_us), R.drawable.ic_drawer_contact, (13)));
		if (MyShriramActivity.loginStatus.equals("Y"))
			menuItems.add(new DrawerItem(getResources().getString(R.string.settings), R.drawable.ic_drawer_settings, (14)));
		// drawerListView must already be set, which onCreateView does before calling this; every
		// rebuild replaces the old adapter with a fresh one.
		drawerAdapter = new DrawerItemAdapter(getActivity(),R.layout.custom_drawer_item, menuItems);
		drawerListView.setAdapter(drawerAdapter);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starts the title on our_pdt whatever row is later checked.
		getActionBar().setTitle(getResources().getString(R.string.our_pdt));
		// Needed so the framework calls onOptionsItemSelected on this fragment.
		setHasOptionsMenu(true);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host must implement NavigationDrawerCallbacks; otherwise attachment fails with
			// the rethrown message.
			this.callbacks = ((NavigationDrawerCallbacks) activity);
			return;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
		}
	}
	@Override
	public void onConfigurationChanged(Configuration paramConfiguration) {
		super.onConfigurationChanged(paramConfiguration);
		// Keeps the toggle's state in step with the new configuration.
		this.drawerToggle.onConfigurationChanged(paramConfiguration);
	}
	@Override
	public void onCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater) {
		super.onCreateOptionsMenu(paramMenu, paramMenuInflater);
	}
	/**
	 * Reloads the shared static fields from the package-named private preferences. Missing keys
	 * take the given defaults, e.g. LoginStatus "N".
	 */
	public static void loadSession(Activity activity) {
		// Preferences file named after the package and private to the app.
		MyShriramActivity.sharedPreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		MyShriramActivity.userId = MyShriramActivity.sharedPreferences.getString("UserID", "Sign In");
		MyShriramActivity.mobileNumber = MyShriramActivity.sharedPreferences.getString("MobileNumber","Sign In Mobile");
		MyShriramActivity.loginStatus = MyShriramActivity.sharedPreferences.getString("LoginStatus","N");
		MyShriramActivity.mpinStatus =MyShriramActivity.sharedPreferences.getString("MPINStatus","N");
        MyShriramActivity.userName =MyShriramActivity.sharedPreferences.getString("UserName","");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		// Reloads the session on every view creation.
		loadSession(getActivity());
		// Assigned before buildMenu, which sets its adapter.
		drawerListView = (ListView) rootView.findViewById(R.id.left_drawer);
		drawerListView.setDivider(null);
		buildMenu();
		// The listener is given this fragment so it can reach dispatchSelectItem on it.
		drawerListView.setOnItemClickListener(new DrawerItemClickListener(this));
		return rootView;
	}
	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the host reference so a selection made after detach is not forwarded.
		this.callbacks = null;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
		// The toggle gets the first chance at the item; true means it handled it and the event
		// stops here.
		if (this.drawerToggle.onOptionsItemSelected(paramMenuItem)) {
			return true;
		}
		return super.onOptionsItemSelected(paramMenuItem);
	}
	/**
	 * Implemented by the host activity, which receives the position passed to selectItem.
	 */
	public static abstract interface NavigationDrawerCallbacks {
		public abstract void onNavigationDrawerItemSelected(int paramInt);
	}
}
