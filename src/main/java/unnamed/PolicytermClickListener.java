/*
 * Click handler that asks the policy-term fragment's listener to go to the next step; that
 * listener must be set before any click.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentPolicyterm;

public class PolicytermClickListener implements View.OnClickListener {

    public final FragmentPolicyterm fragment;

    public PolicytermClickListener(FragmentPolicyterm instance)
    {
        fragment = instance;
    }


    @Override
    public void onClick(View v) {
        fragment.listener.onPolicytermNext();
    }
}
