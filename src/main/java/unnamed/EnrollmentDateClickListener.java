/*
 * Click handler that sets the static search tag on the enrollment fragment and then opens its
 * birth-date picker.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.Fragment_Policy_Enrollment;

public class EnrollmentDateClickListener implements View.OnClickListener {
    public final Fragment_Policy_Enrollment fragment;

    public EnrollmentDateClickListener(Fragment_Policy_Enrollment enrollment) {
        fragment = enrollment;
    }

    @Override
    public void onClick(View v) {
        // Set before showing the picker, so the tag already holds DATEBIRTH when the picker runs.
        Fragment_Policy_Enrollment.lastSearchTag = "DATEBIRTH";
        fragment.showBirthDatePicker();
    }
}
