/*
 * Click handler on the sign-in screen that replaces the content frame with a new FragmentSignup.
 * The transaction goes on the back stack as sign_up, so pressing back returns to sign-in.
 */
package unnamed;

import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentSignIn;
import com.valvivio.slic.Fragment.FragmentSignup;
import com.valvivio.slic.R;

public class SignUpClickListener2 implements View.OnClickListener {
    public final FragmentSignIn fragment;

    public SignUpClickListener2(FragmentSignIn fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {

        FragmentSignup SignupFragment;
        // Both branches build the same fragment, so the result is the same on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            SignupFragment = new FragmentSignup();
        }
        else
        {
            SignupFragment = new FragmentSignup();
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.content_frame, SignupFragment);
        ft.addToBackStack("sign_up");
        ft.commit();
    }
}
