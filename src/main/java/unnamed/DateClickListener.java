/*
 * Opens the sum-assured calculator's date-of-birth picker when its calendar button is tapped.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentSumAssuredCals;

/**
 * The sum-assured calculator's calendar button: opens the date-of-birth picker.
 */
public class DateClickListener implements View.OnClickListener {
    public final FragmentSumAssuredCals fragment;

    public DateClickListener(FragmentSumAssuredCals fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Static helper on the fragment class, given the fragment instance to act on.
        FragmentSumAssuredCals.launchDatePicker(fragment);
    }
}
