/*
 * Returns the sign-in fragment to mobile-number entry. It shows the number input, hides the
 * entered-number view and the different-user text, clears the input and resets isUserNameShown.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentSignIn;

public class SignInResetClickListener implements View.OnClickListener {
    public final FragmentSignIn fragment;

    public SignInResetClickListener(FragmentSignIn fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mobileNoLayout.setVisibility(View.VISIBLE);
        fragment.mobileEnteredLayout.setVisibility(View.GONE);
        fragment.mobileEdit.setText("");
        fragment.diffUserText.setVisibility(View.GONE);
        fragment.isUserNameShown = false;
    }
}
