/*
 * Formats the picked date into the static LifeAssuredFragment.dobField, stores that text in the
 * static dateText, and then has the fragment compute the age from it.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valvivio.slic.Fragment.LifeAssuredFragment;

public class LifeAssuredDateListener implements DatePickerDialog.OnDateSetListener {
    public final LifeAssuredFragment fragment;
    public LifeAssuredDateListener(LifeAssuredFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // monthOfYear is zero-based, hence the +1. There is no zero padding: 5 March 2001 becomes
        // "5/3/2001".
        LifeAssuredFragment.dobField.setText(String.valueOf(dayOfMonth)+"/"+String.valueOf(monthOfYear+1)+"/"+String.valueOf(year));
        LifeAssuredFragment.dateText=  LifeAssuredFragment.dobField.getText().toString();
        fragment.calculateAge(LifeAssuredFragment.dateText);
    }
}
