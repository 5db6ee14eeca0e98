/*
 * Shows the previous-policy and family step. One listener, built with this fragment, watches the
 * previous-policy radio group, and the father, mother, brothers and sisters fields all send their
 * clicks to this fragment. A click picks a relationship label from the field's id and opens a
 * full-width dialog for that family member. The dialog's OK button gets a listener that holds this
 * fragment, the dialog and the label.
 */
package com.valvivio.slic.Activity.ApplyonlineforEmployee;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valvivio.slic.R;

import unnamed.PolicyRadioListener;
import unnamed.RelationDismissListener;

public class PreviusPolicy_FamilyDetails extends Fragment implements View.OnClickListener{
    public EditText fatherEdit, motherEdit, brothersEdit, sistersEdit;
    public RadioGroup policyRadioGroup;
    public LinearLayout rejectLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.previouspolicy_familydetails,
                container, false);
        fatherEdit = (EditText) rootView.findViewById(R.id.edtFather);
        motherEdit = (EditText) rootView.findViewById(R.id.edtMother);
        brothersEdit = (EditText) rootView.findViewById(R.id.edtBrothers);
        sistersEdit = (EditText) rootView.findViewById(R.id.edtSisters);
        rejectLayout= (LinearLayout) rootView.findViewById(R.id.lytprevPolicyreject);
        policyRadioGroup= (RadioGroup) rootView.findViewById(R.id.radioGroup1);

        // Attached after the reject layout is found, so the listener can use it from the first
        // change.
        policyRadioGroup.setOnCheckedChangeListener(new PolicyRadioListener(this));


        // Clicks open the dialog, and all four fields share one handler that tells them apart by
        // view id.
        fatherEdit.setOnClickListener(this);
        motherEdit.setOnClickListener(this);
        brothersEdit.setOnClickListener(this);
        sistersEdit.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        String relationStat=null;
        switch (v.getId()){
            case R.id.edtFather:
                relationStat="Father";
                break;
            case R.id.edtMother:
                relationStat="Mother";
                break;
            case R.id.edtBrothers:
                relationStat="Brother";
                break;
            case R.id.edtSisters:
                relationStat="Sister";
                break;
            // Any other view id returns here, so no dialog opens without a relationship label.
            default:
                return;
        }
        showRelationDialog(relationStat);

    }

    /**
     * Builds a new dialog on every call, so tapping a field twice opens two separate dialogs. The
     * fragment must be attached, because getActivity() supplies the dialog's context.
     */
    public final void showRelationDialog(String relationStat) {
        final Dialog famDialog=new Dialog(getActivity());
        famDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        famDialog.setContentView(R.layout.familydetailsscreen);
        famDialog.setCancelable(true);
        final EditText statusEdit= (EditText) famDialog.findViewById(R.id.edtstatus);
        EditText ageEdit= (EditText) famDialog.findViewById(R.id.edtAge);
        EditText nameEdit= (EditText) famDialog.findViewById(R.id.edtNameofFamilyMem);
        TextView relationText= (TextView) famDialog.findViewById(R.id.Relationship);
        Button okBTn= (Button) famDialog.findViewById(R.id.btnok);

        relationText.setText(relationStat);



        // The label passed here is the same text shown in the dialog's relationship header.
        okBTn.setOnClickListener(new RelationDismissListener(this,famDialog,relationStat));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(famDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        famDialog.show();
        // The width and height are applied after show(), replacing the window's default size so
        // the dialog spans the screen width.
        famDialog.getWindow().setAttributes(lp);
    }




}
