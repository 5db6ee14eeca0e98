/*
 * Click handler for an OTP dialog. When the fragment's OTP field is non-empty, it closes the
 * dialog and passes the text to verifyEnrollOtpFrom. Otherwise it leaves the dialog open and shows
 * the otp_validation string as a long toast.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.Fragment_Policy_Enrollment;
import com.valvivio.slic.R;

public class OtpClickListener implements View.OnClickListener {
    public final Fragment_Policy_Enrollment enrollment;
    public final Dialog dialog;

    public OtpClickListener(Fragment_Policy_Enrollment enrollment, Dialog dialog) {
        this.enrollment = enrollment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (Fragment_Policy_Enrollment.getOtpInput(enrollment).getText().toString().length() > 0) {
            // Only length is checked, so spaces count as input; the dialog closes before
            // verification starts.
            dialog.dismiss();
            Fragment_Policy_Enrollment.verifyEnrollOtpFrom(enrollment,
                    Fragment_Policy_Enrollment.getOtpInput(enrollment).getText().toString());
        } else
            Toast.makeText(enrollment.getActivity(),
                    enrollment.getResources().getString(R.string.otp_validation),
                    Toast.LENGTH_LONG).show();
    }
}
