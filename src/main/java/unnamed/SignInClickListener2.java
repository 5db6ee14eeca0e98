/*
 * Hides the keyboard, then opens the fragment's forgot dialog with "M" only when a mobile number
 * has been typed and the network status is not "No Network"; otherwise it shows the no-internet or
 * enter-mobile message.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentSignIn;
import com.valvivio.slic.R;

public class SignInClickListener2 implements View.OnClickListener {
    public final FragmentSignIn fragment;

    public SignInClickListener2(FragmentSignIn fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyShriramActivity.keyboardHide(fragment.getActivity());
        // Any non-empty text passes, spaces included; the number's format is not checked here.
        if (fragment.mobileEdit.getText().toString().length() > 0) {
            // Putting the constant first means a null networkStatus counts as online instead of
            // throwing.
            if (!"No Network".equals(MyShriramActivity.networkStatus)) {
                FragmentSignIn.openForgotDialog(fragment, "M");
            } else {
                MyShriramActivity.showMessage(fragment.getActivity(),
                        fragment.getResources().getString(R.string.no_internet));
            }
        } else {
            Toast.makeText(fragment.getActivity(),
                    fragment.getResources().getString(R.string.enter_mobile_no), Toast.LENGTH_LONG).show();
        }
    }
}
