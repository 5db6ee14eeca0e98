/*
 * Dialog fragment for entering an address, with state, city and pincode each picked from a
 * searchable full-screen list. Clicks on those fields go to listener classes that get this dialog
 * and call back through the static accessors. fetchCities and fetchPincodes post JSON through
 * HttpTask, tagged with the same action strings that the receivers are filtered on in onResume.
 * The receivers are registered in onResume and unregistered in onPause, so they only listen while
 * the dialog is resumed. The arguments must carry "Value" and "Address" strings, and "FromCurrent"
 * makes the form read-only.
 */
package com.valvivio.slic.Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.AddressItem;
import unnamed.AddressItemClickListener4;
import unnamed.AddressPickListener;
import unnamed.AddressSubmitClickListener;
import unnamed.AddressSubmitClickListener2;
import unnamed.CitySearchWatcher;
import unnamed.CityListReceiver2;
import unnamed.CityPinCodeReceiver;
import unnamed.DismissClickListener3;
import unnamed.HttpTask;
import unnamed.ServiceUrls;
import unnamed.PincodeFieldClickListener;
import unnamed.PincodeListAdapter;
import unnamed.PincodeSearchWatcher;
import unnamed.StateFilterAdapter;
import unnamed.StateFilterAdapter2;
import unnamed.StateItemClickListener;
import unnamed.StateListReceiver2;
import unnamed.StateLoadClickListener;
import unnamed.StateSearchWatcher;

public class ChangeAddressDialog extends DialogFragment {

	public EditText addressLine2;
	public EditText addressLine1;
	public EditText landmark2;
	public EditText landmark1;
	public EditText cityField;
	public EditText stateField;
	public EditText pincodeField;
	public EditText areaField;
	public EditText talukField;
	public EditText countryField;
	public Button updateButton;
	public Button backButton;
	/**
	 * Data for the three pickers. The state and city adapters are built over these lists each time
	 * a picker opens, so an empty list gives an empty picker.
	 */
	public ArrayList<String> states = new ArrayList<String>();
	public ArrayList<String> cities = new ArrayList<String>();
	public ArrayList<AddressItem> pincodes = new ArrayList<AddressItem>();

	/**
	 * Static, so one title is shared by every instance; onStart applies it to the dialog.
	 */
	public static String titleText;

	public ProgressDialog progressDialog;
	/**
	 * The chosen state and city, written and read by the listener classes through the static
	 * accessors; fetchPincodes needs both values.
	 */
	public String selectedCity, selectedState;
	/**
	 * Holds the most recent HttpTask; each fetch method replaces it with a new one.
	 */
	public HttpTask request;
	public StateFilterAdapter2 stateAdapter;
	public StateFilterAdapter cityAdapter;
	public PincodeListAdapter pincodeAdapter;

	// Accessors used by the listeners and receivers of this dialog.
	public static String setSelectedCity(ChangeAddressDialog dialog, String city) {
		dialog.selectedCity = city;
		return city;
	}

	public static HttpTask getRequest(ChangeAddressDialog dialog) {
		return dialog.request;
	}

	public static HttpTask setRequest(ChangeAddressDialog dialog, HttpTask request) {
		dialog.request = request;
		return request;
	}

	/**
	 * Forwards to showPincodeDialog. That method builds its adapter from the pincodes field, not
	 * from this argument.
	 */
	public static void openPincodeDialog(ChangeAddressDialog dialog, ArrayList list) {
		dialog.showPincodeDialog(list);
	}

	public static String getSelectedCity(ChangeAddressDialog dialog) {
		return dialog.selectedCity;
	}

	public static String setSelectedState(ChangeAddressDialog dialog, String state) {
		dialog.selectedState = state;
		return state;
	}

	public static String getSelectedState(ChangeAddressDialog dialog) {
		return dialog.selectedState;
	}

	public static ArrayList getPincodes(ChangeAddressDialog dialog) {
		return dialog.pincodes;
	}

	public static void openStateDialog(ChangeAddressDialog dialog) {
		dialog.showStateDialog();
	}

	public static void openCityDialog(ChangeAddressDialog dialog) {
		dialog.showCityDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// FEATURE_NO_TITLE has to be requested before content is set, so it is done here on the
		// freshly created dialog, before onCreateView's layout is attached.
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.changeaddressdialog, container,
				false);

		addressLine1 = (EditText) view.findViewById(R.id.et_address_line1);
		addressLine2 = (EditText) view.findViewById(R.id.et_address_line2);
		landmark1 = (EditText) view.findViewById(R.id.et_land_mark1);
		landmark2 = (EditText) view.findViewById(R.id.et_land_mark2);
		cityField = (EditText) view.findViewById(R.id.et_city_address);
		stateField = (EditText) view.findViewById(R.id.et_state_address);
		areaField = (EditText) view.findViewById(R.id.et_Area);
		pincodeField = (EditText) view.findViewById(R.id.et_pincode_address);
		talukField = (EditText) view.findViewById(R.id.et_Taluk);
		countryField = (EditText) view.findViewById(R.id.et_Country);
		updateButton = (Button) view.findViewById(R.id.btnaddressupdate);
		backButton = (Button) view.findViewById(R.id.btnBack);

		// The argument bundle must hold "Value". If the bundle or the key is missing, equals runs
		// on null and throws. "FromCurrent" disables every field and swaps the Update button for
		// Back.
		if (getArguments().getString("Value").equals("FromCurrent")) {
			addressLine1.setEnabled(false);
			addressLine2.setEnabled(false);
			landmark1.setEnabled(false);
			landmark2.setEnabled(false);
			stateField.setEnabled(false);
			cityField.setEnabled(false);
			pincodeField.setEnabled(false);
			areaField.setEnabled(false);
			talukField.setEnabled(false);
			countryField.setEnabled(false);
			updateButton.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
		}

		// Split the string.
		String[] parts = getArguments().getString("Address").split(",");
		if (!getArguments().getString("Address").equals("")) {
			// Set address line 1 details.
			addressLine1.setText(parts[0]);
		}

		// The pickers open on click, not on focus. Each listener gets this dialog so it can reach
		// the fields, the lists and the accessors.
		backButton.setOnClickListener(new DismissClickListener3(ChangeAddressDialog.this));
		updateButton.setOnClickListener(new AddressSubmitClickListener(this));
		stateField.setOnClickListener(new StateLoadClickListener(this));
		cityField.setOnClickListener(new AddressSubmitClickListener2(this));
		pincodeField.setOnClickListener(new PincodeFieldClickListener(this));

		return view;
	}

	/**
	 * Posts the chosen state to GetCityStateJson. The request carries the GETCity action that
	 * cityReceiver is filtered on.
	 */
	public void fetchCities(String stateName) {
		try {
			JSONObject jsonData = new JSONObject();
			jsonData.put("State", stateName);
			// Wraps the object under key "C"; for the state "Kerala" the body is
			// {"C":{"State":"Kerala"}}.
			String json = "{" + "\"C\":" + jsonData.toString() + "" + "}";

			request = new HttpTask(getActivity(), "com.valvivio.city.GETCity");
			request.method = HttpTask.HttpMethod.POST;
			request.addHeader("UserName", "USER00000");
			request.addHeader("SessionID",
					"YOUR_SESSION_ID");
			request.addHeader("Content-Type", "application/json");
			request.setBody(json);
			// Kept in a field so code outside this method can dismiss it. It is cancelable, so the
			// user can leave a slow request.
			progressDialog = ProgressDialog.show(getActivity(),
					"Getting City", "Please Wait...", true);
			progressDialog.setCancelable(true);
			request.execute(ServiceUrls.baseUrl + "/GetCityStateJson");
		} catch (Exception e) {
		}
	}

	/**
	 * Same steps as fetchCities, but the body under "C" carries both State and City, and it
	 * targets GetCityPinCodeJson with the GETPincode action.
	 */
	public void fetchPincodes(String stateName, String cityName) {
		try {
			JSONObject jsonData = new JSONObject();
			jsonData.put("State", stateName);
			jsonData.put("City", cityName);
			String json = "{" + "\"C\":" + jsonData.toString() + "" + "}";

			request = new HttpTask(getActivity(), "com.valvivio.city.GETPincode");
			request.method = HttpTask.HttpMethod.POST;
			request.addHeader("UserName", "USER00000");
			request.addHeader("SessionID",
					"YOUR_SESSION_ID");
			request.addHeader("Content-Type", "application/json");
			request.setBody(json);
			progressDialog = ProgressDialog.show(getActivity(),
					"Getting Pincodes", "Please Wait...", true);
			progressDialog.setCancelable(true);
			request.execute(ServiceUrls.baseUrl + "/GetCityPinCodeJson");
		} catch (Exception e) {
		}
	}

	/*
	 * Shows the list of pincodes with their address details.
	 */
	public final void showPincodeDialog(final ArrayList<AddressItem> pincodes) {

		// A separate popup Dialog, not this fragment's own dialog. It reuses the state-list layout
		// and the select-city title.
		final Dialog dialog = new Dialog(getActivity());
		dialog.setContentView(R.layout.activity_states_list);
		dialog.setTitle(getResources().getString(R.string.select_city));
		dialog.setCancelable(true);

		ListView li_Statelist = (ListView) dialog
				.findViewById(R.id.li_Statelist);
		final EditText etSearch = (EditText) dialog
				.findViewById(R.id.etSearch);

		// List Adapter
		cityAdapter = new StateFilterAdapter(getActivity(), cities);
		// Uses this.pincodes, the field, rather than the parameter of the same name, so the rows
		// shown are whatever the field holds.
		pincodeAdapter = new PincodeListAdapter(getActivity()
				.getApplicationContext(), this.pincodes);
		li_Statelist.setAdapter(pincodeAdapter);

		// The search watcher and the click listener both get this fragment so they can reach
		// pincodeAdapter. The click listener also receives the popup dialog.
		etSearch.addTextChangedListener(new PincodeSearchWatcher(this, etSearch));

		li_Statelist
				.setOnItemClickListener(new AddressPickListener(this, dialog));

		// The window attributes are copied, widened to MATCH_PARENT both ways, and applied only
		// after show(), so the list fills the screen.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.show();
		dialog.getWindow().setAttributes(lp);
	}

	public String validateAddress() {

		String errorMessage;

		// Allows only letters, dots, hyphens, whitespace and commas. The * also matches an empty
		// string, which is why each emptiness check comes before its pattern check. "Tamil Nadu"
		// passes; "Delhi 2" fails on the digit.
		Pattern pstate = Pattern.compile("^[A-Za-z\\.\\-\\s\\,]*$");
		Matcher mstate = pstate.matcher(stateField.getText().toString().trim());

		Pattern pcity = Pattern.compile("^[A-Za-z\\.\\-\\s\\,]*$");
		Matcher mcity = pcity.matcher(cityField.getText().toString().trim());

		if (addressLine1.getText().toString().trim().length() == 0) {
			errorMessage = getResources().getString(R.string.enter_address1);
		} else if (landmark1.getText().toString().trim().length() == 0) {
			errorMessage = getResources().getString(R.string.enter_landMark1);

		} else if (stateField.getText().toString().trim().length() == 0) {
			errorMessage = getResources().getString(R.string.enter_state_no);

		} else if (!mstate.matches()) {
			errorMessage = getResources().getString(
					R.string.state_validation_char);
		} else if (cityField.getText().toString().trim().length() == 0) {
			errorMessage = getResources().getString(R.string.enter_city);
		} else if (!mcity.matches()) {
			errorMessage = getResources().getString(
					R.string.city_validation_char);

		} else if (pincodeField.getText().toString().trim().length() == 0) {
			errorMessage = getResources().getString(R.string.enter_pincode_name);
		} else if (countryField.getText().toString().trim().length() == 0) {
			errorMessage = getResources().getString(R.string.enter_Country);
		} else {
			errorMessage = "";
		}

		return errorMessage;
	}

	/**
	 * Shows a searchable list of cities.
	 */
	public final void showCityDialog() {
		// Each opening rebuilds cityAdapter over the current cities list, so cities loaded since
		// the last opening appear.
		final Dialog dialog = new Dialog(getActivity());

		dialog.setContentView(R.layout.activity_states_list);
		dialog.setTitle(getResources().getString(R.string.select_city));
		dialog.setCancelable(true);

		ListView li_Statelist = (ListView) dialog
				.findViewById(R.id.li_Statelist);
		final EditText etSearch = (EditText) dialog
				.findViewById(R.id.etSearch);
		// Rebuilt over the cities field; CitySearchWatcher and AddressItemClickListener4 get this
		// fragment so they can reach this adapter.
		cityAdapter = new StateFilterAdapter(getActivity(), cities);

		li_Statelist.setAdapter(cityAdapter);

		etSearch.addTextChangedListener(new CitySearchWatcher(this, etSearch));

		// ListView Item Click Listener
		li_Statelist.setOnItemClickListener(new AddressItemClickListener4(this, dialog));

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.show();
		dialog.getWindow().setAttributes(lp);
	}

	/**
	 * Shows a searchable list of states.
	 */
	public final void showStateDialog() {

		// Same popup setup as the city picker, but over states with stateAdapter and the
		// select-state title. StateItemClickListener receives the popup dialog.
		final Dialog dialog = new Dialog(getActivity());

		dialog.setContentView(R.layout.activity_states_list);
		dialog.setTitle(getResources().getString(R.string.select_state));
		dialog.setCancelable(true);

		ListView li_Statelist = (ListView) dialog
				.findViewById(R.id.li_Statelist);
		final EditText etSearch = (EditText) dialog
				.findViewById(R.id.etSearch);

		stateAdapter = new StateFilterAdapter2(getActivity(), states);

		li_Statelist.setAdapter(stateAdapter);

		etSearch.addTextChangedListener(new StateSearchWatcher(this, etSearch));

		// ListView Item Click Listener
		li_Statelist.setOnItemClickListener(new StateItemClickListener(this, dialog));

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.show();
		dialog.getWindow().setAttributes(lp);
	}


	/**
	 * Mirrors onResume: each receiver registered there is unregistered here, so the two lists must
	 * stay in step. Unregistering a receiver that was never registered throws
	 * IllegalArgumentException.
	 */
	@Override
	public void onPause() {
		super.onPause();
		getActivity().unregisterReceiver(stateReceiver);
		getActivity().unregisterReceiver(cityReceiver);
		getActivity().unregisterReceiver(pincodeReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Registered with HttpTask.BROADCAST_PERMISSION, so a sender must hold that permission to
		// reach these receivers. The city and pincode actions match the ones passed to HttpTask in
		// fetchCities and fetchPincodes.
		getActivity().registerReceiver(stateReceiver,
				new IntentFilter("com.valvivio.state.GETState"), HttpTask.BROADCAST_PERMISSION, null);
		getActivity().registerReceiver(cityReceiver,
				new IntentFilter("com.valvivio.city.GETCity"), HttpTask.BROADCAST_PERMISSION, null);
		getActivity().registerReceiver(pincodeReceiver,
				new IntentFilter("com.valvivio.city.GETPincode"), HttpTask.BROADCAST_PERMISSION, null);
	}

	@Override
	public void onStart() {
		// Applies the shared static title, then sets the window to full width while the height
		// wraps its content.
		super.onStart();

		Dialog dialog = getDialog();
		dialog.setTitle(titleText);
		if (dialog != null) {
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			int height = ViewGroup.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setLayout(width, height);
		}

	}

	/**
	 * Field initializers run during construction, so each receiver holds this instance from the
	 * start, and the same objects are registered and unregistered across every pause and resume.
	 */
	public BroadcastReceiver stateReceiver = new StateListReceiver2(this);
	public BroadcastReceiver cityReceiver = new CityListReceiver2(this);
	public BroadcastReceiver pincodeReceiver = new CityPinCodeReceiver(this);

	public interface AddressCallback {
	}
}
