/*
 * Click handler that sends a back press to the fragment's host activity, so the button acts like
 * the system Back key.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentsenMobile;

public class BackButtonListener implements View.OnClickListener {
    public final FragmentsenMobile fragment;

    public BackButtonListener(FragmentsenMobile fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Needs the fragment to be attached, since getActivity() returns null otherwise.
        fragment.getActivity().onBackPressed();
    }
}
