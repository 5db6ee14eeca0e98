/*
 * Checks and submits a policy number from the quick-pay screen. Blank input is toasted; otherwise
 * the fragment's listener receives the number only when the shared network status is not "No
 * Network".
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentQuickpay;
import com.valvivio.slic.R;

public class QuickpaySubmitListener implements View.OnClickListener {

    public final FragmentQuickpay fragment;

    public QuickpaySubmitListener(FragmentQuickpay fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The input is trimmed first, so input made only of spaces counts as empty.
        String policyNumber = FragmentQuickpay.getPolicyInput(fragment).getText().toString().trim();
        // This is set even when the input is empty.
        FragmentQuickpay.setSearchKeyType(fragment, "POLICY_NO");
        if (policyNumber.length() > 0) {
            // Refreshes the static networkStatus that the next line reads.
            MyShriramActivity.checkNetworkStatus(fragment.getActivity());
            if (!MyShriramActivity.networkStatus.equals("No Network"))
                fragment.listener.onPolicySelected(policyNumber, "");
            else
                MyShriramActivity.showAlertDialog(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet));

        } else {
            Toast.makeText(fragment.getActivity().getApplicationContext(),
                    "Enter Your Policy Number", Toast.LENGTH_SHORT).show();
        }
    }
}
