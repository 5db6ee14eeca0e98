/*
 * Writes the picked date into the quick-pay date-of-birth field as a zero-padded month/day/year.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.valvivio.slic.Fragment.FragmentQuickpay;

public class QuickpayDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final FragmentQuickpay fragment;

    public QuickpayDateSetListener(FragmentQuickpay fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int selyear, int selmonth, int selday) {
        String year1 = String.valueOf(selyear);
        // The picker's month is zero-based, so 0 becomes "1" and then "01".
        String month = String.valueOf(selmonth + 1);
        String day = String.valueOf(selday);

        if (month.length() < 2) {
            month = "0" + month;
        }
        if (day.length() < 2) {
            day = "0" + day;
        }
        Log.d("DATE", day + "/" + month + "/" + year1);

        // The log above reads day/month/year, but the field gets month/day/year: selmonth 2 and
        // selday 5 give "03/05/" followed by the year.
        FragmentQuickpay.getDobInput(fragment).setText(month + "/" + day + "/" + year1);
    }
}
