/*
 * On click, opens the fragment's issue-date picker, then sets the fragment's date target to 1
 * through a static setter.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentEnrollPolicy;

public class EnrollPolicyClickListener implements View.OnClickListener {
    public final FragmentEnrollPolicy fragment;

    public EnrollPolicyClickListener(final FragmentEnrollPolicy fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.showIssueDatePicker();
        FragmentEnrollPolicy.setDateTarget(fragment, 1);
    }
}
