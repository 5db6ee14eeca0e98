/*
 * Writes the picked date into the static date-of-birth field as day/month/year, keeps that text in
 * validationMessage, and passes it on for the age calculation.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valvivio.slic.Fragment.FragmentSumAssuredCals;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final FragmentSumAssuredCals fragment;

    public DatePickerListener(FragmentSumAssuredCals fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker dpView, int selectedyear, int selectedmonth, int selectedday) {
        // DatePicker months start at zero, hence the +1; for example, 5 March 1990 arrives as
        // (1990, 2, 5) and is shown as 5/3/1990, without zero padding.
        FragmentSumAssuredCals.dobField.setText(String.valueOf(selectedday + "/" + (selectedmonth + 1) + "/" + selectedyear));
        FragmentSumAssuredCals.validationMessage = FragmentSumAssuredCals.dobField.getText().toString();
        fragment.setAgeFromDob(FragmentSumAssuredCals.validationMessage);
    }
}
