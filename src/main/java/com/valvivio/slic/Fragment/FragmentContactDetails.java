/*
 * Collects the customer's contact address, with an area field whose suggestions come from a
 * pincode lookup, and reports actions to the host activity through OnPremiumButtonClickListener.
 * onAttach requires the activity to implement that interface. onCreateView binds the fields and
 * attaches separate listener objects to the premium button, the pincode search icon and the area
 * field. showAreas feeds lookup results into the area drop-down. validateAgeAndDob checks
 * date-of-birth and age state that other classes keep in static fields.
 */
package com.valvivio.slic.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AreaFocusChangeListener;
import unnamed.ContactDetailsClickListener;
import unnamed.ContactItemClickListener;
import unnamed.DropDownClickListener;
import unnamed.NetworkCheckClickListener;
import unnamed.PinCodeArea;

public class FragmentContactDetails extends Fragment {

	public Button premiumButton;
	public EditText pincodeField, addressField, cityField, districtField, stateField;
	public AutoCompleteTextView areaField;
	public ImageView searchPincodeButton;
	/**
	 * Holds the last lookup result passed to showAreas, in the same order as the drop-down
	 * entries.
	 */
	public ArrayList<PinCodeArea> areas;

	public interface OnPremiumButtonClickListener {
		public void onPremiumRequested();

		public void onAreaSelected(String value);
	}

	public OnPremiumButtonClickListener listener;

	public FragmentContactDetails() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// A host that does not implement the interface fails at attach time with a
			// ClassCastException naming the activity.
			listener = (OnPremiumButtonClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(
					activity.toString()
							+ " must implement onPremiumBtnClickListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contactdetails,
				container, false);

		premiumButton = (Button) view.findViewById(R.id.btnPremium);
		pincodeField = (EditText) view.findViewById(R.id.etSearchPincode);
		addressField = (EditText) view.findViewById(R.id.etAddress);
		areaField = (AutoCompleteTextView) view.findViewById(R.id.etArea);
		cityField = (EditText) view.findViewById(R.id.etcity);
		districtField = (EditText) view.findViewById(R.id.etDistrict);
		stateField = (EditText) view.findViewById(R.id.etstate);

		premiumButton.setOnClickListener(new NetworkCheckClickListener(this));

		searchPincodeButton = (ImageView) view
				.findViewById(R.id.imgSearchPincode);

		searchPincodeButton
				.setOnClickListener(new ContactDetailsClickListener(this));

		areaField.setOnItemClickListener(new ContactItemClickListener(this));
		areaField.setOnClickListener(new DropDownClickListener(this));
		areaField.setOnFocusChangeListener(new AreaFocusChangeListener(this));

		return view;
	}

	/**
	 * Keeps the data and lists each area's name in the same order. A threshold of 1 lets
	 * suggestions appear after one typed character, and showDropDown opens the list at once. A
	 * null list throws, while an empty one gives an empty drop-down.
	 */
	public void showAreas(ArrayList<PinCodeArea> data) {
		areas = data;
		List<String> areaNames = new ArrayList<String>();
		for (int i = 0; i < areas.size(); i++) {
			areaNames.add(areas.get(i).getArea());
		}
        ArrayAdapter<String> adapterArea = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, areaNames);
        adapterArea.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        areaField.setAdapter(adapterArea);
        areaField.setThreshold(1);
        areaField.showDropDown();
	};

	/**
	 * Returns an empty string when valid, otherwise only the first failing message: a blank birth
	 * date first, then an age above MainActivity.maxAge, then an age below minAge. Both bounds are
	 * inclusive: with maxAge 60, selectedOption 60 passes and 61 gives the maximum message. It
	 * reads FragmentPersonalDetails.dobField statically, so that field must already be set.
	 */
	public static String validateAgeAndDob() {

		String message = "";

		if (FragmentPersonalDetails.dobField.getText().toString().trim()
				.equals("")) {
			message = "Please Select Your Date Of Birth";
		} 
		else if(FragmentPersonalDetails.selectedOption > MainActivity.maxAge){
			message = "Age cannot be Greater than the selecteed Policy Maxmium Age";
		}
		else if(FragmentPersonalDetails.selectedOption < MainActivity.minAge){
			message = "Age cannot be Lesser than the selecteed Policy Minimum Age";
		}

		return message;
	}
}
