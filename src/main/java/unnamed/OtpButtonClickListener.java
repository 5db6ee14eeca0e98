package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentsenMobile;

/**
 * The button of the mobile change dialog. First step (otpMode false): checks the new number and
 * asks for an OTP; MobileOtpResponseReceiver reopens the dialog with the OTP field. Second step:
 * sends the change with the OTP.
 */
public class OtpButtonClickListener implements View.OnClickListener {

    public final FragmentsenMobile fragment;

    public OtpButtonClickListener(FragmentsenMobile fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!FragmentsenMobile.otpMode) {
            String message = fragment.validateMobile(FragmentsenMobile.newMobileDialogField.getText().toString(), "New Mobile Number");
            if (message.equals("")) {
                FragmentsenMobile.newMobileField.setText(FragmentsenMobile.newMobileDialogField.getText().toString());
                FragmentsenMobile.dialog.dismiss();
                fragment.requestOtp();
            } else {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (fragment.newOtpInput.getText().toString().trim().length() == 0) {
                Toast.makeText(fragment.getActivity(), "Please enter the OTP", Toast.LENGTH_SHORT).show();
            } else {
                FragmentsenMobile.dialog.dismiss();
                fragment.submitMobileChange();
            }
        }
    }
}
