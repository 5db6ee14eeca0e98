/*
 * Click handler that acts as a back button by calling onBackPressed on the activity hosting the
 * held request-status fragment.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentRequestStatus;

public class StatusBackListener implements View.OnClickListener {
    public final FragmentRequestStatus fragment;

    public StatusBackListener(FragmentRequestStatus fragmentRequestStatus) {
        this.fragment=fragmentRequestStatus;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
