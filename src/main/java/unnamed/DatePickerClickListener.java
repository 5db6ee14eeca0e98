/*
 * Click listener that hides the keyboard and opens the fragment's date picker dialog.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentPersonalDetails;

public class DatePickerClickListener implements View.OnClickListener {
    public final FragmentPersonalDetails fragment;

    public DatePickerClickListener(FragmentPersonalDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MyShriramActivity.hideKeyboard(fragment.getActivity());
        fragment.datePickerDialog.show();
        // The maximum is set on the dialog's picker after show, making the current moment the
        // latest selectable date.
        fragment.datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }
}
