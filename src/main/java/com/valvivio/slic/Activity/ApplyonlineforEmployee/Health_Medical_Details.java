/*
 * Inflates the health and medical step of the form. It looks up six radio groups and the text
 * inputs and layout that hold their details, then attaches a separate listener to each group. Each
 * listener is built with this fragment, and the views sit in public fields so those listeners can
 * reach them. Nothing in this class reads the groups' state itself; all reaction to a choice
 * happens in the listeners.
 */
package com.valvivio.slic.Activity.ApplyonlineforEmployee;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.valvivio.slic.R;

import unnamed.AccidentToggleListener;
import unnamed.AlimentsRadioListener;
import unnamed.HealthDetailsRadioListener;
import unnamed.HospitalToggleListener;
import unnamed.MedicalDetailsCheckListener;
import unnamed.SmokeChangeListener;

public class Health_Medical_Details extends Fragment {

    public RadioGroup smokeGroup,alcoholGroup,deformityGroup,hospitalGroup,accidentGroup,alimentsGroup;
    public LinearLayout alimentsLayout;
    public TextInputLayout smokeYesLayout,alcoholYesLayout,deformityDetailsLayout,diabetesDetailsLayout,accidentDetailsLayout,alimentsDetailsLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated without attaching it to the container; the fragment manager adds
        // the returned view itself.
        View rootView = inflater.inflate(R.layout.medical_details,
                container, false);
        // Every lookup runs before any listener is attached, so all fields are set when a group
        // first reports a change.
        smokeGroup= (RadioGroup) rootView.findViewById(R.id.radioGroupsmoke);
        alcoholGroup= (RadioGroup) rootView.findViewById(R.id.radioGroupalhocol);
        deformityGroup= (RadioGroup) rootView.findViewById(R.id.radioGroupdefo);
        hospitalGroup= (RadioGroup) rootView.findViewById(R.id.radioGrouphospital);
        accidentGroup= (RadioGroup) rootView.findViewById(R.id.radioGroupaccident);
        alimentsGroup= (RadioGroup) rootView.findViewById(R.id.radioGroupaliments);
        smokeYesLayout= (TextInputLayout) rootView.findViewById(R.id.tvsmYes);
        alcoholYesLayout= (TextInputLayout) rootView.findViewById(R.id.tvalYes);
        deformityDetailsLayout= (TextInputLayout) rootView.findViewById(R.id.tvdeDetails);
        diabetesDetailsLayout= (TextInputLayout) rootView.findViewById(R.id.tvdiaDetails);
        accidentDetailsLayout= (TextInputLayout) rootView.findViewById(R.id.tvAccDetails);
        alimentsDetailsLayout= (TextInputLayout) rootView.findViewById(R.id.tvAlimentsDetails);
        alimentsLayout= (LinearLayout) rootView.findViewById(R.id.lytAlimentsDetails);

        // Each of the six groups gets its own listener class, all constructed with this fragment,
        // so swapping one class here changes only that group's behaviour.
        smokeGroup.setOnCheckedChangeListener(new SmokeChangeListener(this));
        alcoholGroup.setOnCheckedChangeListener(new HealthDetailsRadioListener(this));
        deformityGroup.setOnCheckedChangeListener(new MedicalDetailsCheckListener(this));
        hospitalGroup.setOnCheckedChangeListener(new HospitalToggleListener(this));
        accidentGroup.setOnCheckedChangeListener(new AccidentToggleListener(this));
        alimentsGroup.setOnCheckedChangeListener(new AlimentsRadioListener(this));



        return rootView;
    }


}
