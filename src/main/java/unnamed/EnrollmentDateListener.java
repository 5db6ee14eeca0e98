/*
 * Formats the date picked in a dialog as dd/MM/yyyy. It writes the result into the enrollment
 * fragment's date-of-birth or commencement-date field, chosen by the fragment's static
 * lastSearchTag.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.valvivio.slic.Fragment.Fragment_Policy_Enrollment;

public class EnrollmentDateListener implements DatePickerDialog.OnDateSetListener {

    public final Fragment_Policy_Enrollment enrollment;

    public EnrollmentDateListener(Fragment_Policy_Enrollment enrollment) {
        this.enrollment = enrollment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        String yearString = String.valueOf(year);
        // DatePicker months start at 0, so day 5 with month index 2 becomes "05/03/" followed by
        // the year after the padding below.
        String monthString = String.valueOf(monthOfYear + 1);
        String dayString = String.valueOf(dayOfMonth);
        if (monthString.length() < 2) {
            monthString = "0" + monthString;
        }
        if (dayString.length() < 2) {
            dayString = "0" + dayString;
        }
        String dateSelected = dayString + "/" + monthString + "/" + yearString;
        Log.d("DATE", dateSelected);

        // When the tag matches neither branch, the date is only logged.
        if (Fragment_Policy_Enrollment.lastSearchTag == "DATEBIRTH") {
            Fragment_Policy_Enrollment.getDobInput(enrollment).
                    setText(dayString + "/" + monthString + "/" + yearString);
        } else if (Fragment_Policy_Enrollment.lastSearchTag == "COMMENTDATE") {
            Fragment_Policy_Enrollment.getCommencementDateInput(enrollment).
                    setText(dayString + "/" + monthString + "/" + yearString);
        }
    }
}
