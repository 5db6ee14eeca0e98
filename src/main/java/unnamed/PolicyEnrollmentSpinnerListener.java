/*
 * Keeps the static relationHolder in step with the relation spinner by copying the selected item's
 * text each time a selection is made.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.Fragment_Policy_Enrollment;

public class PolicyEnrollmentSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Fragment_Policy_Enrollment enrollment;

    public PolicyEnrollmentSpinnerListener(Fragment_Policy_Enrollment enrollment) {
        this.enrollment = enrollment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item is read back from the spinner itself, not through parent and position. When
        // nothing is selected, the last stored value stays.
        Fragment_Policy_Enrollment.relationHolder = enrollment.relationSpinner.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
