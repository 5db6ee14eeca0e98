/*
 * Writes the picked date into the proposer's date-of-birth field, stores it in the fragment's
 * static dateOfBirth, and runs the age check.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valvivio.slic.Fragment.FragmentsCustomerInformation;

/**
 * The proposer's date of birth: shown as day/month/year and checked against the 18-year rule.
 */
public class DobDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FragmentsCustomerInformation fragment;

    public DobDateSetListener(FragmentsCustomerInformation fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months count from zero, hence the +1. Days and months are not zero-padded:
        // picking 5 March 1990 arrives as monthOfYear 2 and becomes "5/3/1990".
        FragmentsCustomerInformation.dobEdit.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
        // Read back from the field, so dateOfBirth holds exactly the text shown; the static field
        // is shared by all instances of the fragment.
        FragmentsCustomerInformation.dateOfBirth = FragmentsCustomerInformation.dobEdit.getText().toString();
        fragment.validateDateOfBirth(FragmentsCustomerInformation.dateOfBirth);
    }
}
