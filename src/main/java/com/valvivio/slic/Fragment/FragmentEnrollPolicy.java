/*
 * Shows a policy enrolment form with a document spinner, issue and expiry date fields, remarks, an
 * image label and an upload button, and wires each control to a listener when the view is created.
 * Both date buttons open a date picker that reports to the single dateListener. Before that
 * callback can fire, onClick records in dateTarget which button was pressed. Static getters and a
 * setter expose dateTarget and the two date fields to classes that receive this fragment. The
 * issue-date picker is capped at the current moment and the expiry picker is not.
 */
package com.valvivio.slic.Fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import unnamed.EnrollDateListener;
import unnamed.EnrollPolicyClickListener;
import unnamed.MiniStatementItem;
import unnamed.PolicyClickListener;
import unnamed.SavedToastClickListener;
import unnamed.SelectableItem;

public class FragmentEnrollPolicy extends Fragment implements View.OnClickListener{

    /**
     * These are the only values onClick stores in dateTarget. The field's initial 0 means no date
     * button has been clicked yet.
     */
    private static final int ISSUE_DATE = 1;
    private static final int EXPIRY_DATE = 2;
    /**
     * This field is public and also reachable through the static accessors below. Code outside the
     * fragment can therefore read or change which field the next picked date is meant for.
     */
    public int dateTarget = 0;
    public ImageButton issueDateButton;
    public ImageButton  expiryDateButton;
    public EditText issueDateField;
    public EditText expiryDateField;
    public ImageView proofImage;
    public Button uploadButton;
    /**
     * The spinner is static, so each onCreateView of any instance overwrites it with the spinner
     * of the newest view.
     */
    public static Spinner spinner;
    public EditText docTypeField;
    public EditText refNoField;
    public EditText remarksField;
    public ImageButton captureButton;
    public TextView imageLabel;
    public Dialog customDialog;
    public TextView dialogTextView;
    public Button dialogButton;

    public List<SelectableItem> documents = new ArrayList<SelectableItem>();

    public MiniStatementItem helper = new MiniStatementItem();



    /**
     * One listener, constructed with this fragment, is handed to both pickers. dateTarget is the
     * fragment state set to tell their callbacks apart.
     */
    public DatePickerDialog.OnDateSetListener dateListener = new EnrollDateListener(this);

    /**
     * The static accessors take the fragment as an explicit argument instead of being instance
     * methods.
     */
    public static int getDateTarget(FragmentEnrollPolicy policy) {
        return policy.dateTarget;
    }

    /**
     * Returns the value it stored, so a caller can assign it and use it in one expression.
     */
    public static int setDateTarget(FragmentEnrollPolicy policy, int dateTarget) {
        policy.dateTarget = dateTarget;
        return dateTarget;
    }

    public static EditText getIssueDateField(FragmentEnrollPolicy policy) {
        return policy.issueDateField;
    }

    public static EditText getExpiryDateField(FragmentEnrollPolicy policy) {
        return policy.expiryDateField;
    }

    /**
     * Opens a picker that cannot be cancelled, preset to today in the device's default time zone.
     * No maximum date is set, so any later day can be chosen as the expiry date.
     */
    public void showExpiryDatePicker(){
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),R.style.MyShriramTheme, dateListener ,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(false);
        dialog.setTitle("Select Date");
        dialog.show();

    }
    public void showIssueDatePicker(){
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());


        DatePickerDialog dialog = new DatePickerDialog(getActivity(),R.style.MyShriramTheme, dateListener ,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(false);
        dialog.setTitle("Select Date");
        dialog.show();
        // Caps the selectable range at the current time, so no day after today can be picked as
        // the issue date.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());


    }


    @Override
    public void onClick(View v) {
        // The picker is shown before dateTarget is set, but its date callback only runs later,
        // after the user picks a date, so by then dateTarget already holds 1 or 2. Clicks on any
        // other id leave dateTarget unchanged.
        switch (v.getId()){
            case R.id.btnIssueDate :
                showIssueDatePicker();
                dateTarget = ISSUE_DATE;
                break;
            case R.id.btnExpDate :
                showExpiryDatePicker();
                dateTarget = EXPIRY_DATE;
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        // The layout is inflated with attachToRoot false, because the fragment manager attaches
        // the returned view itself.
        View view = inflater.inflate(R.layout.enrollpolicy, container, false);
        issueDateButton = (ImageButton) view.findViewById(R.id.btnIssueDate);
        expiryDateButton = (ImageButton) view.findViewById(R.id.btnExpDate);
        expiryDateField = (EditText) view.findViewById(R.id.etDocExpDt);
        issueDateField = (EditText) view.findViewById(R.id.etDocIssDate);
        proofImage = (ImageView) view.findViewById(R.id.imgkyc);
        uploadButton = (Button) view.findViewById(R.id.btUpload);
        spinner = (Spinner) view.findViewById(R.id.proofName);
        docTypeField = (EditText) view.findViewById(R.id.etDocType);
        refNoField = (EditText) view.findViewById(R.id.etDocRefNo);
        remarksField = (EditText) view.findViewById(R.id.etRemarks);
        captureButton = (ImageButton) view.findViewById(R.id.captureImage);
        imageLabel = (TextView)view.findViewById(R.id.lblimage);

        // The spinner lists the policyrelate string array as plain strings using the platform's
        // simple_spinner_item layout.
        String[] dataarray = getResources().getStringArray(R.array.policyrelate);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, dataarray);

        spinner.setAdapter(dataAdapter);

        issueDateButton.setOnClickListener(this);
        expiryDateButton.setOnClickListener(this);
        // Retaining the instance keeps field values such as dateTarget across configuration
        // changes. Every view field is still rebound here on each new view.
        setRetainInstance(true);
        // The dialog is built from custom_dialog, and its text view and button are stored in
        // fields. It is not shown anywhere in this class.
        customDialog = new Dialog(getActivity());
        customDialog.setContentView(R.layout.custom_dialog);
        dialogTextView = (TextView)customDialog.findViewById(R.id.textView);
        dialogButton = (Button)customDialog.findViewById(R.id.button);

        // The date text fields get their own click listeners in addition to the image buttons.
        // Both kinds of listener are built with this fragment.
        issueDateField.setOnClickListener(new EnrollPolicyClickListener(this));

        expiryDateField.setOnClickListener(new PolicyClickListener(this));
        // The upload button's handling lives in a listener constructed with this fragment rather
        // than in onClick.
        uploadButton.setOnClickListener(new SavedToastClickListener(this));
        return view;
    }
}
