/*
 * Handles a tap in a list shown in a dialog by opening the matching screen in the activity's
 * content frame, then closing the dialog. Positions 0 to 3 each create a new fragment and replace
 * the frame's content with it under a fixed tag. Each transaction is added to the back stack under
 * that same tag, so Back returns to the previous screen. Any other position opens nothing but
 * still dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentPremiumStatement;
import com.valvivio.slic.Fragment.FragmentRequestStatus;
import com.valvivio.slic.Fragment.FragmentUlipRequest;
import com.valvivio.slic.Fragment.FragmentsenAddress;
import com.valvivio.slic.Fragment.FragmentsenMobile;
import com.valvivio.slic.R;

public class RequestStatusItemListener implements AdapterView.OnItemClickListener {
    public final FragmentRequestStatus status;
    public final Dialog dialog;

    public RequestStatusItemListener(final FragmentRequestStatus status, final Dialog dialog) {
        this.status = status;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Fragment fragment = null;
        FragmentTransaction fragmentTransaction;
        String tag;
        // Cases must match the order of items in the list: 0 opens FragmentsenAddress, 1
        // FragmentsenMobile, 2 FragmentPremiumStatement and 3 FragmentUlipRequest.
        switch (position) {
            case 0:
                fragment = new FragmentsenAddress();
                // The status fragment must still be attached, because getActivity returns null
                // when it is detached and this call would then throw.
                fragmentTransaction = status.getActivity().getSupportFragmentManager().beginTransaction();
                tag = "FRAGMENTADDRESSCHANGEREQUEST";
                fragmentTransaction.replace(R.id.content_frame, fragment, tag);

                fragmentTransaction.addToBackStack(tag);
                // commit schedules the transaction to run later and throws if the activity has
                // already saved its state.
                fragmentTransaction.commit();
                break;
            case 1:
                fragment = new FragmentsenMobile();
                fragmentTransaction = status.getActivity().getSupportFragmentManager().beginTransaction();
                tag = "FRAGMENTMOBILENOCHANGEREQUEST";
                fragmentTransaction.replace(R.id.content_frame, fragment, tag);

                fragmentTransaction.addToBackStack(tag);
                fragmentTransaction.commit();
                break;
            case 2:
                fragment = new FragmentPremiumStatement();
                fragmentTransaction = status.getActivity().getSupportFragmentManager().beginTransaction();
                tag = "FRAGMENTPREMIUMSTATEMENT";
                fragmentTransaction.replace(R.id.content_frame, fragment, tag);

                fragmentTransaction.addToBackStack(tag);
                fragmentTransaction.commit();
                break;
            case 3:
                fragment = new FragmentUlipRequest();
                fragmentTransaction = status.getActivity().getSupportFragmentManager().beginTransaction();
                tag = "FRAGMENTULIPSTATEMENT";
                fragmentTransaction.replace(R.id.content_frame, fragment, tag);

                fragmentTransaction.addToBackStack(tag);
                fragmentTransaction.commit();
                break;
        }
        // Reached for every position, after any commit, including positions that match no case.
        dialog.dismiss();
    }
}
