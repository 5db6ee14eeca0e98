/*
 * Checks the new mobile number entered in the fragment's shared field. A valid number opens the
 * OTP dialog, and an invalid one shows the validation message in a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentsenMobile;

public class MobileChangeClickListener implements View.OnClickListener{

    public final FragmentsenMobile fragment;

    public MobileChangeClickListener(FragmentsenMobile FragmentsenMobile)
    {
        fragment = FragmentsenMobile;
    }

    public void onClick(View view)
    {
        String s = fragment.validateMobile(FragmentsenMobile.newMobileField.getText().toString(), "New Mobile Number");
        // validateMobile returns an empty string on success. Any other value is the error text
        // shown in the toast.
        if (s.equals("")) {

			// Static flag shared with the fragment, cleared before the OTP dialog opens.
			FragmentsenMobile.otpMode = false;
            fragment.showOtpDialog();
        } else
            Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_SHORT).show();
    }
}
