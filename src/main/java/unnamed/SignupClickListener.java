/*
 * Click handler that validates the signup form and hides the soft keyboard. It then either starts
 * signup or shows the validation message as a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentSignup;

public class SignupClickListener implements View.OnClickListener {
    public final FragmentSignup signup;

    public SignupClickListener(FragmentSignup signup) {
        this.signup = signup;
    }

    @Override
    public void onClick(View v) {
        String error = this.signup.validateSignUpInput();
        MyShriramActivity.hideSoftKeyboard(this.signup.getActivity());
        // An empty string from validation means no errors were found.
        if (error.equals("")) {
            this.signup.initiateSignUp();
        } else {
            Toast.makeText(this.signup.getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }
}
