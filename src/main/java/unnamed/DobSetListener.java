package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valvivio.slic.Fragment.FragmentPersonalDetails;

import java.util.Calendar;

/**
 * The premium calculator's date of birth: shows the picked date as MM/dd/yyyy and asks the server
 * for the age (DobValidateReceiver2 shows it).
 */
public class DobSetListener implements DatePickerDialog.OnDateSetListener {
    public final FragmentPersonalDetails fragment;

    public DobSetListener(FragmentPersonalDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        String dob = FragmentPersonalDetails.getDateFormat(fragment).format(calendar.getTime());
        FragmentPersonalDetails.dobField.setText(dob);
        fragment.validateAge(dob);
    }
}
