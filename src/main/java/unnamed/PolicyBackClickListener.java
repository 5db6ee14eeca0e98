/*
 * Forwards any click to the back handling of the activity that hosts the fragment. The fragment
 * must be attached, or getActivity returns null.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.Fragment_Policy_Details;

public class PolicyBackClickListener implements View.OnClickListener {
    public final Fragment_Policy_Details fragment;

    public PolicyBackClickListener(Fragment_Policy_Details policy_details){
        fragment = policy_details;
    }


    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
