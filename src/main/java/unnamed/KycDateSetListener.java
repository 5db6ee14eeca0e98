/*
 * Writes the date picked in a DatePickerDialog into the KYC fragment's issue-date field (date
 * target 1) or expiry-date field (date target 2). It then resets the target to 0.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.EditText;

import com.valvivio.slic.Fragment.FragmentKycDocument;

public class KycDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FragmentKycDocument fragment;

    public KycDateSetListener(FragmentKycDocument fragmentKycDocument) {
        fragment = fragmentKycDocument;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String syear = String.valueOf(year);
        // DatePicker months count from 0, so 1 is added. Nothing is zero-padded, so day 5 with
        // monthOfYear 2 gives "5/3/" followed by the year.
        String smonth = String.valueOf(monthOfYear + 1);
        String sday = String.valueOf(dayOfMonth);
        Log.d("DATE", sday + "/" + smonth + "/" + syear);
        if (FragmentKycDocument.getDateTarget(fragment) == 1) {
            EditText issueDateField = FragmentKycDocument.getIssueDateField(fragment);
            issueDateField.setText(sday + "/" + smonth + "/" + syear);
            FragmentKycDocument.setDateTarget(fragment, 0);
        } else if (FragmentKycDocument.getDateTarget(fragment) == 2) {
            EditText expiryDateField = FragmentKycDocument.getExpiryDateField(fragment);
            expiryDateField.setText(sday + "/" + smonth + "/" + syear);
            FragmentKycDocument.setDateTarget(fragment, 0);
        }
    }
}
