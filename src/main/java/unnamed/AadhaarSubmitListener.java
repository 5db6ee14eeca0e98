/*
 * Click handler that joins the three Aadhaar entry fields of the fragment into one number, stores
 * it on the fragment as transactionId, and then either shows a validation toast or starts the
 * fragment's verification request.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentAadhar;
import com.valvivio.slic.R;

public class AadhaarSubmitListener implements View.OnClickListener {

    public final FragmentAadhar fragment;

    public AadhaarSubmitListener(FragmentAadhar fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.transactionId = fragment.aadhaarPart1.getText().toString().trim()
                + fragment.aadhaarPart2.getText().toString().trim()
                + fragment.aadhaarPart3.getText().toString().trim();

        if (fragment.transactionId.equals("")){
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.enter_aadhaar_no_valid), Toast.LENGTH_SHORT).show();
        }
        else if (fragment.transactionId.length() >= 12) {
            fragment.sendAadhaarVerification();
        }
        else{
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.enter_aadhaar_validation), Toast.LENGTH_SHORT).show();
        }

    }

}
