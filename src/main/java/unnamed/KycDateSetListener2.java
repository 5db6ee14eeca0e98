/*
 * Receives a date from a DatePickerDialog and writes it as day/month/year into the issue-date or
 * expiry-date field of a FragmentKycDocumentView, chosen by that view's picker target.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.valvivio.slic.Utils.FragmentKycDocumentView;

public class KycDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final FragmentKycDocumentView view;

    @Override
    public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
        final String yearString = String.valueOf(year);
        // DatePicker months run 0 to 11, so one is added; month 2 with day 5 prints as 5/3/
        // followed by the year, with no zero padding.
        final String monthString = String.valueOf(month + 1);
        final String dayString = String.valueOf(day);
        Log.d("DATE", dayString + "/" + monthString + "/" + yearString);
        // Target 1 selects the issue date and 2 the expiry date; any other value writes nothing.
        // After writing, the target is reset to 0, so a later callback changes neither field until
        // a target is set again.
        if (FragmentKycDocumentView.getPickerTarget(this.view) == 1) {
            FragmentKycDocumentView.getIssueDateInput(this.view).setText(new StringBuilder(String.valueOf(dayString)).append("/").append(monthString).append("/").append(yearString).toString());
            FragmentKycDocumentView.setPickerTarget(this.view, 0);
        }
        else if (FragmentKycDocumentView.getPickerTarget(this.view) == 2) {
            FragmentKycDocumentView.getExpiryDateInput(this.view).setText(new StringBuilder(String.valueOf(dayString)).append("/").append(monthString).append("/").append(yearString).toString());
            FragmentKycDocumentView.setPickerTarget(this.view, 0);
        }
    }

    public KycDateSetListener2(final FragmentKycDocumentView view) {
        this.view = view;
    }
}
