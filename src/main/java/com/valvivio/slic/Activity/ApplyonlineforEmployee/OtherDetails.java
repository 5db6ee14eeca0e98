/*
 * Inflates the other-details step and attaches one listener, built with this fragment, to its
 * account radio group. The group and the account-options layout are public fields so that listener
 * can reach them.
 */
package com.valvivio.slic.Activity.ApplyonlineforEmployee;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.valvivio.slic.R;

import unnamed.OtherDetailsToggleListener;

public class OtherDetails extends Fragment {

    public RadioGroup  accountRadioGroup;
    public LinearLayout accountOptionsLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.other_details,
                container, false);
        // Both views are found before the listener is attached, so it sees them set on its first
        // callback.
        accountRadioGroup= (RadioGroup) rootView.findViewById(R.id.radioGroup2);
        accountOptionsLayout= (LinearLayout) rootView.findViewById(R.id.lytAccuntOptions);

        accountRadioGroup.setOnCheckedChangeListener(new OtherDetailsToggleListener(this));

        return rootView;
    }


}
