/*
 * Stores "COMMENTDATE" in the shared static lastSearchTag and then opens the fragment's
 * commencement date picker.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.Fragment_Policy_Enrollment;

public class PolicyEnrollmentClickListener implements View.OnClickListener {
    public final Fragment_Policy_Enrollment fragment;

    public PolicyEnrollmentClickListener(Fragment_Policy_Enrollment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The tag is set before the picker opens, so it is already in place when the picker shows.
        Fragment_Policy_Enrollment.lastSearchTag = "COMMENTDATE";
        fragment.showCommencementDatePicker();
    }
}
