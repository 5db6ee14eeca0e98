/*
 * Shows or hides a details layout on a Health_Medical_Details screen from a yes/no radio group.
 * The hospital yes and no buttons drive the field named diabetesDetailsLayout.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Health_Medical_Details;
import com.valvivio.slic.R;

public class HospitalToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final Health_Medical_Details details;

    public HospitalToggleListener(Health_Medical_Details details) {
        this.details = details;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        switch (checkedId) {
            case R.id.radiohosyes:
                details.diabetesDetailsLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.radiohosno:
                details.diabetesDetailsLayout.setVisibility(View.GONE);

                break;
            // Other ids, such as -1 after the group is cleared, change nothing.
            default:
                break;
        }
    }
}
