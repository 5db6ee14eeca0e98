/*
 * Click handler that asks the activity hosting the insurance-eligible detail fragment to handle a
 * back press, as the system Back key would.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentInsuranceEligibleDetail;

public class BackClickListener2 implements View.OnClickListener {
	public final FragmentInsuranceEligibleDetail fragment;
	
	public BackClickListener2(FragmentInsuranceEligibleDetail fragment) {
        this.fragment = fragment;
    }
	
	@Override
	public void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}
}
