/*
 * Clears the static menu selection to index 0 and swaps a new FragmentMyPolicy into content_frame.
 * The fragment is tagged "MYPOLICYLIST", and the transaction is put on the back stack under that
 * same name.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentMyPolicy;
import com.valvivio.slic.Fragment.FragmentPolicyViewDetails;
import com.valvivio.slic.R;

public class PolicyDetailsClickListener implements View.OnClickListener {
    public final FragmentPolicyViewDetails fragment;

    public PolicyDetailsClickListener(FragmentPolicyViewDetails policyViewDetails) {
        fragment = policyViewDetails;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity.selectedMenuIndex = 0;

        Fragment myPolicy = new FragmentMyPolicy();

        FragmentManager fragmentManager = fragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_frame, myPolicy, "MYPOLICYLIST");
        // Because the transaction is on the back stack, Back restores the fragment that was
        // replaced. commit is asynchronous, and it throws if called after the host saved its
        // state.
        transaction.addToBackStack("MYPOLICYLIST");
        transaction.commit();
    }
}
