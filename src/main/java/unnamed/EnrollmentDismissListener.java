/*
 * Click handler that dismisses the dialog given at construction. It also keeps the policy
 * enrollment fragment it was built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.Fragment.Fragment_Policy_Enrollment;

public class EnrollmentDismissListener implements View.OnClickListener {
    public final Fragment_Policy_Enrollment enrollment;
    public final Dialog dialog;

    public EnrollmentDismissListener(Fragment_Policy_Enrollment fragment_policy_enrollment, Dialog dialog) {
        this.enrollment = fragment_policy_enrollment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
