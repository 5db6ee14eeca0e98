/*
 * Submits the enrollment form when policy-number validation returns an empty message: the name
 * field is saved as the OTP value and an enrollment OTP is requested for the quote id. Any other
 * message is toasted instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.Fragment_Policy_Enrollment;

public class PolicyEnrollmentSubmitListener implements View.OnClickListener {
    public final Fragment_Policy_Enrollment fragment;

    public PolicyEnrollmentSubmitListener(Fragment_Policy_Enrollment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.validatePolicyNo();
        String errMsg = fragment.validatePolicyNo();
        MyShriramActivity.checkNetworkStatus(fragment.getActivity());
        if (errMsg.equals("")) {
            Fragment_Policy_Enrollment.setOtpValue(fragment, Fragment_Policy_Enrollment.getNameInput(fragment).getText().toString());
            // Spaces become underscores, so "first last" is stored as "first_last".
            Fragment_Policy_Enrollment.setOtpValue(fragment, Fragment_Policy_Enrollment.getOtpValue(fragment).replace(" ", "_"));
            fragment.generateEnrollOtp(Fragment_Policy_Enrollment.getQuoteIdInput(fragment).getText().toString());
        } else {
            Toast.makeText(fragment.getActivity(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
