/*
 * Keeps the static premiumTerm string of FragmentSumAssuredCals in step with the premium-term
 * spinner whenever an item is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentSumAssuredCals;

public class CalsSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FragmentSumAssuredCals cals;

    public CalsSpinnerListener(FragmentSumAssuredCals cals) {
        this.cals = cals;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the static spinner's selected item rather than parent and position, and stores its
        // toString().
        FragmentSumAssuredCals.premiumTerm = FragmentSumAssuredCals.premiumTermSpinner.getSelectedItem().toString();
    }
    /**
     * If nothing is selected, the previous premiumTerm stays unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
