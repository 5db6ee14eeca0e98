/*
 * Confirm listener for the signup OTP dialog. An empty OTP field shows a validation toast and
 * leaves the dialog open; otherwise the dialog is dismissed and signup is completed with the
 * entered text.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentSignup;
import com.valvivio.slic.R;

public class SignupOtpClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final FragmentSignup signup;

    public SignupOtpClickListener(FragmentSignup fragmentSignup, Dialog dialog) {
        this.signup = fragmentSignup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is checked, so whitespace or text of any length counts as an entered OTP.
        if (FragmentSignup.getOtpEdit(this.signup).getText().toString().length() <= 0) {
            Toast.makeText(this.signup.getActivity(), this.signup.getResources().getString(R.string.otp_validation), Toast.LENGTH_LONG).show();
            return;
        }
        this.dialog.dismiss();
        FragmentSignup.callCompleteSignUp(this.signup, FragmentSignup.getOtpEdit(this.signup).getText().toString());
    }
}
