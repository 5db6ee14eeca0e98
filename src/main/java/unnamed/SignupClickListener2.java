/*
 * Validates and saves a four-digit MPIN entered twice on the signup screen. The trimmed text of
 * the password field is stored as the mobile number, and that of the confirm field as the user
 * name. Checks run in order, and the first failure shows its string resource as a long toast. When
 * both entries match, login details go into shared preferences and the MPIN update starts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentSignup;
import com.valvivio.slic.R;

public class SignupClickListener2 implements View.OnClickListener {
    public final FragmentSignup fragment;
    public SignupClickListener2(FragmentSignup fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        FragmentSignup.setMobileNumber(fragment, FragmentSignup.getPasswordEdit(fragment).getText().toString().trim());
        FragmentSignup.setUserName(fragment, FragmentSignup.getConfirmPasswordEdit(fragment).getText().toString().trim());
        // E.g. "1234" in both fields passes every check and saves, while "1234" and "1243" fail
        // only the final equality test.
        if (FragmentSignup.getMobileNumber(fragment).length() <= 0)
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.enter_mpin), Toast.LENGTH_LONG).show();
        else if (FragmentSignup.getMobileNumber(fragment).length() != 4)
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.confirm_mpin_validation), Toast.LENGTH_LONG).show();
        else if (FragmentSignup.getConfirmPasswordEdit(fragment).length() <= 0)
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.enter_confirm_mpin), Toast.LENGTH_LONG).show();
        else if (FragmentSignup.getMobileNumber(fragment).equals(FragmentSignup.getUserName(fragment))) {
            // Preferences are opened under the package name in private mode and kept in
            // MyShriramActivity's static field.
            MyShriramActivity.sharedPreferences = fragment.getActivity().getSharedPreferences(fragment.getActivity().getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = MyShriramActivity.sharedPreferences.edit();
            editor.putString("UserID", FragmentSignup.getCustomerIdEdit(fragment).getText().toString());
            editor.putString("MobileNumber", FragmentSignup.getMobileEdit(fragment).getText().toString());
            editor.putString("LoginStatus", "Y");
            editor.putString("MPINStatus", "Y");
            // commit writes synchronously, so the values are stored before callUpdateMpin runs.
            editor.commit();
            FragmentSignup.setMobileNo(fragment, FragmentSignup.getMobileEdit(fragment).getText().toString());
            FragmentSignup.callUpdateMpin(fragment);
        } else
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.mpin_validation), Toast.LENGTH_LONG).show();

    }
}
