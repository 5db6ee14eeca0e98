package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentSignIn;

/**
 * OK of the forgot dialog. Type "M" (forgot MPIN) sends the typed customer id with the mobile
 * number; any other type (forgot customer id) sends the mobile number alone.
 */
public class ForgotMpinSubmitListener implements View.OnClickListener {
    public final FragmentSignIn fragment;
    public final String typeOfForgot;
    public final Dialog dialog;

    public ForgotMpinSubmitListener(FragmentSignIn fragment, String typeOfForgot, Dialog dialog) {
        this.fragment = fragment;
        this.typeOfForgot = typeOfForgot;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (typeOfForgot.equalsIgnoreCase("M")) {
            String customerId = fragment.forgotPassEdit.getText().toString().trim();
            // An empty customer id keeps the dialog open.
            if (customerId.length() == 0) {
                Toast.makeText(fragment.getActivity(), "Enter Customer Id", Toast.LENGTH_LONG).show();
                return;
            }
            dialog.dismiss();
            FragmentSignIn.requestForgotMpin(fragment, customerId);
        } else {
            dialog.dismiss();
            FragmentSignIn.requestForgotCustomerId(fragment, fragment.mobileEdit.getText().toString());
        }
    }
}
