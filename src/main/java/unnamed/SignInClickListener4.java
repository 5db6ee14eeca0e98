/*
 * Click handler on the product list that replaces the content frame with a new sign-in fragment.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.Fragment.FragmentSignIn;
import com.valvivio.slic.R;

public class SignInClickListener4 implements View.OnClickListener {

    public final FragmentProductList fragment;

    public SignInClickListener4(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentSignIn fragmentSignIn = new FragmentSignIn();
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        // The SIGNIN tag lets later code find this fragment with findFragmentByTag. Replace
        // removes the product list from the frame, and with no addToBackStack the back key does
        // not undo this transaction.
        transaction.replace(R.id.content_frame, fragmentSignIn,"SIGNIN");
        transaction.commit();
    }
}
