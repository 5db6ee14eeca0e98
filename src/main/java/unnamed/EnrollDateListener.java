/*
 * A date picker callback that formats the picked date as day/month/year. It writes the result into
 * the issue or expiry field of a FragmentEnrollPolicy, chosen by the fragment's date target. After
 * writing, it resets the target to 0.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.valvivio.slic.Fragment.FragmentEnrollPolicy;

public class EnrollDateListener implements DatePickerDialog.OnDateSetListener {

    public final FragmentEnrollPolicy fragment;

    public EnrollDateListener(FragmentEnrollPolicy fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        String yearText = String.valueOf(year);
        // DatePicker months are zero-based, so 1 is added. For example, day 5 with monthOfYear 0
        // in year Y gives "5/1/Y", with no zero padding.
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);

        Log.d("DATE", day + "/" + month + "/" + yearText);

        if (FragmentEnrollPolicy.getDateTarget(fragment) == 1) {
            FragmentEnrollPolicy.getIssueDateField(fragment).setText(day + "/" + month + "/" + yearText);
        } else if (FragmentEnrollPolicy.getDateTarget(fragment) == 2) {
            FragmentEnrollPolicy.getExpiryDateField(fragment).setText(day + "/" + month + "/" + yearText);
        } else {
            // Any target other than 1 or 2 leaves both fields and the target unchanged.
            return;
        }

        FragmentEnrollPolicy.setDateTarget(fragment, 0);
    }
}
