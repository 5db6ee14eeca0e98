/*
 * Handles a click on a rider checkbox in the policy term fragment. It first stores
 * FragmentPolicyterm.selectedTerm and MainActivity.sumAssured into the fragment through
 * setPremiumMode and setFrequency, then reads them back. If either value is blank, the click is
 * undone. A checked box starts a new rider named after the checkbox text and opens the rider
 * dialog. An unchecked box removes the matching rider from the static shared rider list.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Fragment.FragmentPolicyterm;

public class PolicyTermCheckListener implements View.OnClickListener
{
	public final CheckBox checkBox;
	public final int position;
	public final FragmentPolicyterm policyTermFragment;
	public PolicyTermCheckListener(FragmentPolicyterm policyTermFragment, CheckBox checkBox, int position)
	{
		this.policyTermFragment = policyTermFragment;
		this.checkBox = checkBox;
		this.position = position;
	}
	@Override
	public void onClick(View v) 
	{
		Log.i("Onclick:Check", "Entered");
		FragmentPolicyterm.setPremiumMode(policyTermFragment, FragmentPolicyterm.selectedTerm);
		Log.i("Onclick:policyTerm", FragmentPolicyterm.getPremiumMode(policyTermFragment));
		FragmentPolicyterm.setFrequency(policyTermFragment, MainActivity.sumAssured);
		Log.i("Onclick:policySum", FragmentPolicyterm.getFrequency(policyTermFragment));
		String policyTerm = FragmentPolicyterm.getPremiumMode(policyTermFragment);
		String sum = FragmentPolicyterm.getFrequency(policyTermFragment);
		// Only the empty string counts as blank here, so a null value passes this check.
		if (("".equals(policyTerm)) || ("".equals(sum)))
		{
			Log.i("TAG", "policy term is empty");
			Toast.makeText(policyTermFragment.getActivity(),"Policy term and SumAssured can not be left blank", Toast.LENGTH_SHORT).show();
			// Unchecking the box reverses the user's click, so no rider is added while the inputs
			// are missing.
			checkBox.setChecked(false);
		}
		else
		{
			if (checkBox.isChecked())
			{
				// Only the name is set on the new rider before it is handed to the fragment's
				// dialog.
				policyTermFragment.newRider = new RiderItem();
				 policyTermFragment.newRider.name = checkBox.getText().toString();
				 policyTermFragment.showRaiderDialog(checkBox,position,policyTermFragment.newRider.name);
		
			}
			else
			{
				// Find the rider for this checkbox and drop it from the list
				policyTermFragment.newRider = new RiderItem();
				// The loop keeps the last rider whose name matches. If none matches, newRider
				// stays the fresh RiderItem made above.
				for (int i=0; i<FragmentPolicyterm.riderHelper.riders.size(); i++)
				{
			        if(FragmentPolicyterm.riderHelper.riders.get(i).name.equals(checkBox.getText()))
			        {
			        	policyTermFragment.newRider = FragmentPolicyterm.riderHelper.riders.get(i);
			        }
			        else{Log.i("Items", "No selected items");}
				}
				// remove(Object) drops only the first element equal to newRider.
				FragmentPolicyterm.riderHelper.riders.remove(policyTermFragment.newRider);
				Log.i("List after remove", FragmentPolicyterm.riderHelper.riders.size()+"");
				
			}
		}
	}

}
