/*
 * On click, closes the fragment's OTP dialog and starts a GET HttpTask for the AADHARVERIFY action
 * with a JSON content type, passing the fragment's Aadhaar number as the only execute argument.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentAadhar;
import com.valvivio.slic.R;

public class AadharOtpClickListener implements View.OnClickListener {
    public final FragmentAadhar aadharFragment;

    public AadharOtpClickListener(FragmentAadhar aadhar) {
        this.aadharFragment = aadhar;
    }

    @Override
    public void onClick(View view) {
        // The OTP dialog is a static field on the fragment class, so this closes whichever dialog
        // it currently holds before the request starts.
        FragmentAadhar.otpDialog.dismiss();
        HttpTask aadharRequest_generateOTP = new HttpTask(aadharFragment.getActivity(), "com.valvivio.myshriram.AADHARVERIFY", aadharFragment.getResources().getString(R.string.sending), true);
        aadharRequest_generateOTP.method = HttpTask.HttpMethod.GET;
        aadharRequest_generateOTP.addHeader("Content-Type", "application/json");
        aadharRequest_generateOTP.execute(new String[]{FragmentAadhar.getAadhaarNumber(aadharFragment)});
        //Authentication otp
        Log.i("Aadhaarotp", "OTP requested");
    }
}
