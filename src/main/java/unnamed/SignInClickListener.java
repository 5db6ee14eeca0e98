/*
 * Handles the sign-in button. It builds the entered PIN, stores it on the fragment and validates
 * it. Sign-in starts only when validation returns an empty message and the network status is not
 * No Network. A non-empty validation message is shown as a long toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentSignIn;
import com.valvivio.slic.R;

public class SignInClickListener implements View.OnClickListener {
    public final FragmentSignIn fragment;

    public SignInClickListener(FragmentSignIn fragmentSignIn) {
        fragment = fragmentSignIn;
    }

    @Override
    public void onClick(View v) {
        MyShriramActivity.checkNetworkStatus(fragment.getActivity());
        String mpin;
        // When the user-name form is shown, the value is the four static text fields joined after
        // each is trimmed, so " 1234", "5678", "9012", "3456" give "1234567890123456". Otherwise
        // the single PIN field is used untrimmed.
        if (fragment.isUserNameShown) {
            mpin = FragmentSignIn.aadhaarPart1.getText().toString().trim();
            mpin = mpin + FragmentSignIn.aadhaarPart2.getText().toString().trim();
            mpin = mpin + FragmentSignIn.aadhaarPart3.getText().toString().trim();
            mpin = mpin + FragmentSignIn.aadhaarPart4.getText().toString().trim();
        } else
            mpin = fragment.mpinEdit.getText().toString();
        FragmentSignIn.setMpin(fragment, mpin);
        String message = fragment.validateMpinInput();
        if (message.equals("")) {
            if (!MyShriramActivity.networkStatus.equals("No Network"))
                FragmentSignIn.performSignIn(fragment);
            else
                MyShriramActivity.showMessage(fragment.getActivity(),
                        fragment.getResources().getString(
                                R.string.no_internet));
        } else {
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
