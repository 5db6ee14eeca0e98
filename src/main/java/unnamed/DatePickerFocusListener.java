/*
 * When the personal-details field gains focus, this hides the soft keyboard and opens the
 * fragment's date picker. Selectable dates are capped at the current moment, and losing focus does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentPersonalDetails;

public class DatePickerFocusListener implements View.OnFocusChangeListener {
    public final FragmentPersonalDetails fragment;

    public DatePickerFocusListener(FragmentPersonalDetails fragmentPersonalDetails) {
        this.fragment = fragmentPersonalDetails;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            MyShriramActivity.hideKeyboard(fragment.getActivity());
            fragment.datePickerDialog.show();
            // The cap is set after show() on each focus, so it follows the clock at that moment
            // rather than when the dialog was built.
            fragment.datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
    }
}
