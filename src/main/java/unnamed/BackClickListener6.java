/*
 * A click handler that sends FragmentUlipRequest's host activity through its normal back-press
 * handling, so the view acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentUlipRequest;

public class BackClickListener6 implements View.OnClickListener {
    public final FragmentUlipRequest fragment;

    public BackClickListener6(FragmentUlipRequest fragmentUlipRequest) {
        this.fragment = fragmentUlipRequest;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
