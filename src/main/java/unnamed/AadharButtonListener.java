/*
 * On click, joins the trimmed text of the three Aadhaar input parts into the fragment's
 * transactionId with no separator, then calls updateAadhaar, which reads that combined value.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentAadhar;

public class AadharButtonListener implements View.OnClickListener {
    public final FragmentAadhar fragment;

    public AadharButtonListener(FragmentAadhar fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.transactionId = fragment.aadhaarPart1.getText().toString().trim()
                + fragment.aadhaarPart2.getText().toString().trim()
                + fragment.aadhaarPart3.getText().toString().trim();
        fragment.updateAadhaar();
    }
}
