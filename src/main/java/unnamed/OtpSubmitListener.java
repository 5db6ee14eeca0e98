/*
 * Submits the OTP typed on the Aadhaar fragment. A non-empty entry is saved as aadhaarToken, and
 * the save button is shown and the entry layout hidden before verifyOtp runs. An empty field only
 * shows the otp_validation message.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentAadhar;
import com.valvivio.slic.R;

public class OtpSubmitListener implements View.OnClickListener {
    public final FragmentAadhar fragment;

    public OtpSubmitListener(FragmentAadhar fragmentAadhar) {
        this.fragment = fragmentAadhar;
    }

    @Override
    public void onClick(View v) {
        // Any length above zero passes, so whitespace alone counts as an entry.
        if (fragment.otpField.getText().toString().length() > 0) {
            fragment.aadhaarToken = fragment.otpField.getText().toString();
            fragment.saveButton.setVisibility(View.VISIBLE);
            fragment.enterAadhaarLayout.setVisibility(View.GONE);
            fragment.verifyOtp();
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.otp_validation), Toast.LENGTH_LONG).show();
        }
    }
}
