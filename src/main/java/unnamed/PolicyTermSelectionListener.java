/*
 * Copies the text of the fragment's spinner selection into a static field of the main activity
 * whenever a selection is made.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Fragment.FragmentPolicyterm;

public class PolicyTermSelectionListener implements AdapterView.OnItemSelectedListener {
    public final FragmentPolicyterm fragment;

    public PolicyTermSelectionListener(final FragmentPolicyterm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { // get the selected dropdown list value
        // Reads the spinner held by the fragment rather than the parent passed in. When nothing is
        // selected, the earlier value stays in place.
        MainActivity.premiumTerm = fragment.validateSpinner.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
