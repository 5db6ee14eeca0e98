/*
 * Collects nominee details and works out the nominee's age from a picked birth date. Tapping the
 * date field or the calendar button shows a date-picker dialog fragment. Its callback computes the
 * age into a static field and calls the static updateDateOfBirth, which writes the date and age
 * and shows the appointee layout only for ages under 18. The views, calendar and age are static so
 * the nested static dialog class can reach them. onDestroyView clears the views, so a later
 * callback finds null and does nothing.
 */
package com.valvivio.slic.Activity.ApplyonlineforEmployee;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valvivio.slic.R;

import java.util.Calendar;

public class Proposer_bank_NomineeDetails extends Fragment implements View.OnClickListener {

    public static EditText dobEdit;
    public static EditText ageEdit;
    public ImageButton calendarButton;
    public static Calendar calendar;
    public static int age;
    public static LinearLayout appointeeLayout;

    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, year, month, day);
            // Capping the picker at the current moment rules out future birth dates, so the
            // computed age is never negative.
            dpd.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            return dpd;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            // Do something with the date chosen by the user
            age = calendar.get(Calendar.YEAR) - year;
            // Birthday not yet reached this year
            int currentMonth = calendar.get(Calendar.MONTH);
            // The calendar was read when the dialog was created, so that moment counts as today.
            // Example: a year difference of 18, with the birth month after the current month or
            // the same month but a later day, becomes 17, so the appointee layout is shown.
            if (currentMonth < month || (currentMonth == month && calendar.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            // DatePicker months start at 0, so 1 is added before formatting.
            updateDateOfBirth(year, month + 1, day);
        }
    }

    public static void updateDateOfBirth(int year, int monthOfYear, int dayOfMonth) {

        // Only the day is padded: day 5 and month index 2 give "05-3-" followed by the year, while
        // the month stays unpadded.
        String date = (dayOfMonth >= 10 ? dayOfMonth : "0" + dayOfMonth) + "-" + monthOfYear + "-" + year;

        // The views are null after onDestroyView, so a date set after the view is gone is dropped.
        if (dobEdit == null) {
            return;
        }

        dobEdit.setText(date);

        // Reads the static age that onDateSet assigns just before this call, so that assignment
        // must come first.
        ageEdit.setText(String.valueOf(age));
        if (age < 18) {
            appointeeLayout.setVisibility(View.VISIBLE);

        } else {
            appointeeLayout.setVisibility(View.GONE);

        }
    }

    public void showDatePicker() {
        DialogFragment newFragment = new SelectDateFragment();
        newFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dateCalender:
            case R.id.edtNomineeDOB:
                showDatePicker();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.proposer_nominee_details, container, false);

        appointeeLayout= (LinearLayout) view.findViewById(R.id.lytAppointee);
        dobEdit = (EditText) view.findViewById(R.id.edtNomineeDOB);
        ageEdit = (EditText) view.findViewById(R.id.edtNomineeAge);

        calendarButton = (ImageButton) view.findViewById(R.id.dateCalender);
        dobEdit.setOnClickListener(this);
        calendarButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only clear the shared views when they still belong to this instance.
        if (getView() != null && dobEdit == getView().findViewById(R.id.edtNomineeDOB)) {
            dobEdit = null;
            ageEdit = null;
            appointeeLayout = null;
        }
    }


}
