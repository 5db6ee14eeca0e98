/*
 * Click handler that makes the held fragment's activity go back, just as the system back button
 * does.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentPolicyStatus;

public class BackClickListener7 implements View.OnClickListener {
    public final FragmentPolicyStatus fragment;

    public BackClickListener7(FragmentPolicyStatus fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View backimage) {
        fragment.getActivity().onBackPressed();
    }
}
