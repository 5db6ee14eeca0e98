/*
 * A fragment that inflates a business-information form and publishes its eight EditText fields
 * through static fields. Other code can then read the form without holding a reference to the
 * fragment. When a view is destroyed, the statics are cleared only if they still point at that
 * view's fields. This keeps one instance's teardown from wiping out references that a newer
 * instance has already put there.
 */
package com.valvivio.slic.selva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valvivio.slic.R;

public class FragmentBusinessInformation extends Fragment {

    /**
     * These fields are static, so every instance shares them. Each onCreateView overwrites them
     * with the newest view's fields, and they are cleared when that view is destroyed.
     */
    public static EditText educationalQualification,occupation,presentEmployerName,panNumber,annualIncome,numberOfDependents,incomeSource,aadhaarNumber;

    public FragmentBusinessInformation() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View rootLayout = inflater.inflate(R.layout.fragment_business_information, container, false);

        // Each id maps to one static field; for example, edNOD fills numberOfDependents and edPan
        // fills panNumber.
        educationalQualification = (EditText) rootLayout.findViewById(R.id.textEducalQual);
        occupation = (EditText) rootLayout.findViewById(R.id.edOccupation);
        numberOfDependents = (EditText) rootLayout.findViewById(R.id.edNOD);
        presentEmployerName = (EditText) rootLayout.findViewById(R.id.edPresentName);
        annualIncome = (EditText) rootLayout.findViewById(R.id.edAnnualIncome);
        incomeSource = (EditText) rootLayout.findViewById(R.id.edSource);
        panNumber = (EditText) rootLayout.findViewById(R.id.edPan);
        aadhaarNumber = (EditText) rootLayout.findViewById(R.id.textAadhaarId);

         return rootLayout;
    }

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView, while getView still returns this instance's view.
        View rootLayout = getView();
        // Identity check: if instance A creates its view, then instance B creates its own, and
        // then A is destroyed, A's textEducalQual is not the static one, so B's references are
        // kept.
        if (rootLayout != null && educationalQualification != null
                && rootLayout.findViewById(R.id.textEducalQual) == educationalQualification) {
            educationalQualification = null;
            occupation = null;
            numberOfDependents = null;
            presentEmployerName = null;
            annualIncome = null;
            incomeSource = null;
            panNumber = null;
            aadhaarNumber = null;
        }
        // The superclass teardown runs last, after the static references are checked against the
        // still-available view.
        super.onDestroyView();
    }
}
