/*
 * Inflates the nominee form and stores its name, age and relation fields in static EditText
 * fields. Each onCreateView overwrites them with the newest view's fields.
 */
package com.valvivio.slic.selva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valvivio.slic.R;

public class FragmentNomineeDetails extends Fragment {
	public static EditText nomineeName,age,relation;

	/**
	 * Kept public and without arguments so the system can recreate the fragment.
	 */
	public FragmentNomineeDetails() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		 View view=inflater.inflate(R.layout.fragment_nominee_details, container, false);
		nomineeName = (EditText) view.findViewById(R.id.edNomineeName);
		age = (EditText) view.findViewById(R.id.edage);
		relation = (EditText) view.findViewById(R.id.edRelation);
		return view;

	}
	
}
