/*
 * Inflates the customer contact form and stores its six address fields in static EditText fields
 * that any class can read. The fields are reassigned on each onCreateView, so they refer to the
 * latest inflated form.
 */
package com.valvivio.slic.selva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valvivio.slic.R;

public class FragmentCustomerContactDetails extends Fragment {
	
	public static EditText addressLine1, addressLine2, area, city, state, pincode;

	/**
	 * Android needs a public no-argument constructor to recreate a fragment after the activity is
	 * rebuilt.
	 */
	public FragmentCustomerContactDetails() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		 View view=inflater.inflate(R.layout.fragment_customercontactdetails, container, false);

		addressLine1 = (EditText) view.findViewById(R.id.edaddressline1);
		addressLine2 = (EditText) view.findViewById(R.id.edaddressline2);
		area = (EditText) view.findViewById(R.id.edarea);
		city = (EditText) view.findViewById(R.id.edcity);
		state= (EditText) view.findViewById(R.id.edstate);
		pincode = (EditText) view.findViewById(R.id.edpincode);

		 return view;
	}
	

	
}
