/*
 * Updates the rider selection when a rider checkbox on the plan screen is clicked. The chosen
 * policy term and the sum-assured text are first stored through FragmentCreatePlan's static
 * setPlanId and setPlanName. Only when both are non-empty does a check set currentRider to a new
 * RiderItem named after the box, or an uncheck remove the matching rider from calcHelper.riders.
 * Otherwise a toast is shown and the box is unchecked again.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.valvivio.slic.selva.FragmentCreatePlan;

public class PlanCheckListener implements View.OnClickListener {

	public final FragmentCreatePlan plan;
	public final CheckBox box;

	public PlanCheckListener(FragmentCreatePlan fragment, CheckBox cb) {
		plan = fragment;
		box = cb;
	}

	@Override
	public void onClick(View v) {

		Log.i("Onclick:Check", "Entered");
		FragmentCreatePlan.setPlanId(plan, FragmentCreatePlan.policyTermSpinner.getSelectedItem().toString());
		Log.i("Onclick:policyTerm", FragmentCreatePlan.getPlanId(plan));
		FragmentCreatePlan.setPlanName(plan, FragmentCreatePlan.sumAssuredField.getText().toString());
		Log.i("Onclick:policySum", FragmentCreatePlan.getPlanName(plan));

		// Check selected rider to added or to be deleted from the list

		if (!"".equals(FragmentCreatePlan.getPlanId(plan)) && !"".equals(FragmentCreatePlan.getPlanName(plan))) {
			if (box.isChecked()) {
				
				plan.currentRider = new RiderItem();
				plan.currentRider.name = box.getText().toString();
				
			} else {
				
				plan.currentRider = new RiderItem();
				
				// The loop does not stop at a match, so if several riders share the label the last
				// one is removed.
				for (int i = 0; i < plan.calcHelper.riders.size(); i++) {
					
					if (plan.calcHelper.riders.get(i).name.equals(box.getText()))
					{
						plan.currentRider = plan.calcHelper.riders.get(i); 
					}
					else{
						Log.i("Items", "No selected items");
					}
				}
				
				
				plan.calcHelper.riders.remove(plan.currentRider);
				Log.i("List after remove", plan.riderInfos.size() + "");
			}
		} else {
			// Check if PolicyTerm and SumAssured is empty to enable the check
			// option for riders
			Log.i("TAG", "policy term is empty");
			Toast.makeText(plan.getActivity(),
					"Policy term and SumAssured can not be left blank",
					Toast.LENGTH_SHORT).show();
			box.setChecked(false);
		}
	}

}
