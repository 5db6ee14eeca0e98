/*
 * Opens the proposer's date-of-birth picker when the calendar button is tapped; the picked date
 * then goes to DobDateSetListener.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentsCustomerInformation;

/**
 * The proposer's calendar button: opens the date-of-birth picker.
 */
public class DateCalendarClickListener implements View.OnClickListener {
    public final FragmentsCustomerInformation fragment;

    public DateCalendarClickListener(FragmentsCustomerInformation fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Static helper, so the fragment instance is passed in explicitly.
        FragmentsCustomerInformation.openDatePicker(fragment);
    }
}
