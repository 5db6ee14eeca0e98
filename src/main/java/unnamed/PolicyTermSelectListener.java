/*
 * On any selection, copies the text of the fragment's modeSpinner current item into
 * FragmentPolicyterm.defaultPremiumMode and then into MainActivity.premiumMode, so both static
 * fields hold the same mode string.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Fragment.FragmentPolicyterm;

public class PolicyTermSelectListener implements AdapterView.OnItemSelectedListener {

	public final FragmentPolicyterm fragment;
	
	public PolicyTermSelectListener(FragmentPolicyterm fragmentPolicyterm) {
		fragment = fragmentPolicyterm;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {

		FragmentPolicyterm.defaultPremiumMode = fragment.modeSpinner.getSelectedItem()
				.toString();

		MainActivity.premiumMode = FragmentPolicyterm.defaultPremiumMode;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
