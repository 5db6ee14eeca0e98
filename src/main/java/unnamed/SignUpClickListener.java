/*
 * Click handler that replaces the current content_frame content with a new sign-up fragment, using
 * the sign-in fragment's fragment manager. The transaction is added to the back stack before
 * commit.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentSignIn;
import com.valvivio.slic.Fragment.FragmentSignup;
import com.valvivio.slic.R;

public class SignUpClickListener implements View.OnClickListener {
    public final FragmentSignIn signInFragment;

    public SignUpClickListener(FragmentSignIn signInFragment) {
        this.signInFragment = signInFragment;
    }

    @Override
    public void onClick(View arg0) {
        FragmentSignup fragmentSignUp = new FragmentSignup();
        //call sign up fragment
        FragmentManager fragmentManager = this.signInFragment.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragmentSignUp);
        // The back-stack entry "sign_up" lets Back reverse the replace and return to the sign-in
        // screen.
        fragmentTransaction.addToBackStack("sign_up");
        fragmentTransaction.commit();
    }
}
