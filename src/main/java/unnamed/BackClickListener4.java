/*
 * Back button handler for the change-MPIN screen that calls the host activity's onBackPressed, so
 * the back stack behaves as it does for the system back key.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentChangeMPIN;

public class BackClickListener4 implements View.OnClickListener {
    public final FragmentChangeMPIN fragment;

    public BackClickListener4(FragmentChangeMPIN fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
