/*
 * Click handler on FragmentMyPolicy that replaces the activity's content frame with a new
 * Fragment_Policy_Enrollment tagged "POLICY_ENROLLMENT"; the transaction is not added to the back
 * stack, so Back does not reverse it.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentMyPolicy;
import com.valvivio.slic.Fragment.Fragment_Policy_Enrollment;
import com.valvivio.slic.R;

public class PolicyEnrollClickListener implements View.OnClickListener {
    public final FragmentMyPolicy fragment;

    @Override
    public void onClick(final View v) {
        final Fragment_Policy_Enrollment enroll = new Fragment_Policy_Enrollment();
        final FragmentTransaction ft = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, enroll, "POLICY_ENROLLMENT");
        ft.commit();
    }

    public PolicyEnrollClickListener(final FragmentMyPolicy fragment) {
        this.fragment = fragment;
    }
}
