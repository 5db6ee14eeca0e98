/*
 * A dialog fragment that shows a spinner-only date picker. The caller passes the initial date with
 * setArguments, using the keys "year", "month" and "day". It supplies the result listener with
 * setCallBack and can bound the range through setMaxDate or the public minDate field. All of these
 * must be set before the dialog is created, because onCreateDialog reads them only once.
 */
package com.valvivio.slic.selva;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

    @SuppressWarnings("ALL")
    public class DatePickerFragment extends DialogFragment  {

        public DatePickerDialog.OnDateSetListener dateSetListener;
        public int year;
        public int month;
        public int dayOfMonth;
        /**
         * Both are epoch milliseconds, as DatePicker expects; -1 means no bound, so that limit is
         * not applied.
         */
        public long maxDate= -1;
        public long minDate = -1;

        public DatePickerFragment(){
        }

        public void setMaxDate(long maxDate){
            this.maxDate = maxDate;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Panel, dateSetListener, year, month, dayOfMonth);
            // Hides the calendar view so that only the spinners remain.
            dialog.getDatePicker().setCalendarViewShown(false);

            if (maxDate != -1) {
                dialog.getDatePicker().setMaxDate(maxDate);
            }

            if (minDate != -1) {
                dialog.getDatePicker().setMinDate(minDate);
            }

            return dialog;
        }

        @SuppressLint("NewApi")
        @Override
        public void setArguments(Bundle bundle) {
            super.setArguments(bundle);
            // The bundle must be non-null; a missing key reads as 0, and the month is zero-based,
            // as DatePickerDialog expects.
            this.year = bundle.getInt("year");
            this.month = bundle.getInt("month");
            this.dayOfMonth = bundle.getInt("day");
        }

        public void setCallBack(DatePickerDialog.OnDateSetListener dateSetListener) {
            this.dateSetListener = dateSetListener;
        }
    }
