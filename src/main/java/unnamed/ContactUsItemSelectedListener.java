/*
 * Acts on complaint spinner selections only while the shared static complaintOpen flag is set, and
 * ContactUsTouchListener2 sets that flag on touch. A handled selection submits the matching
 * complaint name as a sub-issue.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentContactUs;

public class ContactUsItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final FragmentContactUs fragment;

    public ContactUsItemSelectedListener(FragmentContactUs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int pos, long id) {

        if (FragmentContactUs.complaintOpen) {
            // Position is offset by one against complaintNames: position 3 reads index 2, and
            // position 0 has no entry and is skipped.
            if (pos > 0) {
                fragment.complaintDetailsText = fragment.complaintNames.get(pos - 1);
                fragment.submitSubIssue(fragment.complaintDetailsText);
            }
            // The flag is cleared on every handled selection, including position 0, so a later
            // selection made without a new touch is ignored.
            FragmentContactUs.complaintOpen = false;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
