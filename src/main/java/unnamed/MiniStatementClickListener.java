/*
 * Click listener that requests policy details from the fragment when the activity's static network
 * status is anything other than "No Network", and otherwise shows the no-internet alert.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentMiniStatement;
import com.valvivio.slic.R;

public class MiniStatementClickListener implements View.OnClickListener {
    public final FragmentMiniStatement fragment;

    public MiniStatementClickListener(FragmentMiniStatement fragmentMiniStatement) {
        this.fragment = fragmentMiniStatement;
    }

    @Override
    public void onClick(View view) {
        // networkStatus has to be non-null at this point, because equals is called on it.
        if (!MyShriramActivity.networkStatus.equals("No Network")) {
            this.fragment.requestPolicyDetails();
        } else {
            MyShriramActivity.showAlert(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.no_internet));
        }
    }
}
