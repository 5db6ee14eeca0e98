/*
 * Inflates the address and document step of the form and gives two listeners this fragment: one
 * for the confirm check box and one for the proof radio group. The views sit in public fields, so
 * those listeners, which receive this instance, can reach the permanent-address layout and the
 * ID-proof input.
 */
package com.valvivio.slic.Activity.ApplyonlineforEmployee;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.valvivio.slic.R;

import unnamed.AddressDocCheckListener;
import unnamed.AddressProofChangeListener;

public class Address_Doc_Details extends Fragment {

    public AppCompatCheckBox confirmCheckBox;
    public LinearLayout permAddressLayout;
    public RadioGroup proofRadioGroup;
    public TextInputLayout idProofLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.address_doc_details,
                container, false);
        // All four fields are assigned before either listener is attached, so a listener that
        // fires on the first change finds them already set.
        confirmCheckBox = (AppCompatCheckBox) rootView.findViewById(R.id.checkAddressConfirm);
        permAddressLayout= (LinearLayout) rootView.findViewById(R.id.lytPermAddress);
        idProofLayout= (TextInputLayout) rootView.findViewById(R.id.tvedtIdProofSpi);
        proofRadioGroup= (RadioGroup) rootView.findViewById(R.id.radioGroupProof);

        confirmCheckBox.setOnCheckedChangeListener(new AddressDocCheckListener(this));
        proofRadioGroup.setOnCheckedChangeListener(new AddressProofChangeListener(this));
        return rootView;
    }




}
