/*
 * When the signup animation ends, hides the signup card, resets the fab icon to the plus drawable
 * and replaces the content frame with a new FragmentSignIn. The start callback only defers to the
 * base class.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentSignIn;
import com.valvivio.slic.Fragment.FragmentSignup;
import com.valvivio.slic.R;

public class SignupAnimationListener extends AnimatorListenerAdapter {
    public final FragmentSignup signup;

    @Override
    public void onAnimationEnd(final Animator animation) {
        this.signup.cardView.setVisibility(View.INVISIBLE);
        super.onAnimationEnd(animation);
        this.signup.fab.setImageResource(R.drawable.plus);
        final FragmentSignIn fragment = new FragmentSignIn();
        // Uses the signup fragment's own FragmentManager, so that fragment must still be attached
        // when the animation ends.
        final FragmentTransaction transaction = this.signup.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        super.onAnimationStart(animation);
    }

    public SignupAnimationListener(final FragmentSignup signup) {
        this.signup = signup;
    }
}
