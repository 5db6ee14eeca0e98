/*
 * Handles a tap on a policy in the claim-status picker dialog. It closes the dialog and stores the
 * tapped policy's number on the fragment. Unless the static network status reads "No Network", it
 * then asks the fragment to request that policy's claim status.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentCliamStatus;
import com.valvivio.slic.R;

import java.util.ArrayList;

public class ClaimStatusItemClickListener implements AdapterView.OnItemClickListener {

    public final FragmentCliamStatus fragment;
    public final ArrayList list;

    public ClaimStatusItemClickListener(FragmentCliamStatus fragment, ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        FragmentCliamStatus.getDialog(this.fragment).dismiss();
        // Every list element must be a CustomerPolicy, or this cast throws.
        FragmentCliamStatus.setPolicyNo(this.fragment, ((CustomerPolicy) this.list.get(position)).getPolicyNo());
        // The network check comes after the policy number is stored, so the choice is kept even
        // when no request is sent and a no-internet message is shown instead.
        if (MyShriramActivity.networkStatus.equals("No Network")) {
            MyShriramActivity.showMessage(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.no_internet));
            return;
        }
        FragmentCliamStatus.requestClaimStatus(this.fragment, FragmentCliamStatus.getPolicyNo(fragment));
    }
}
