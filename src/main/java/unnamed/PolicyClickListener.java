/*
 * Click handler that opens the fragment's expiry date picker and then sets the fragment's date
 * target to 2. The target is set after the picker is shown.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentEnrollPolicy;

public class PolicyClickListener implements View.OnClickListener {
   public final FragmentEnrollPolicy fragment;
   
   public PolicyClickListener(FragmentEnrollPolicy fragment) {
	   this.fragment = fragment;
   }
	@Override
	public void onClick(View v) {
		fragment.showExpiryDatePicker();
		FragmentEnrollPolicy.setDateTarget(fragment, 2);
		
	}

  
}
