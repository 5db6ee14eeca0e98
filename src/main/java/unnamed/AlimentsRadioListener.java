/*
 * Shows or hides the aliment sections of a health-details screen as a yes/no radio group changes.
 * It writes straight to the two layout fields held on the shared details object.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Health_Medical_Details;
import com.valvivio.slic.R;

public class AlimentsRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final Health_Medical_Details details;

    public AlimentsRadioListener(Health_Medical_Details health_medical_details) {
        details = health_medical_details;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // find which radio button is selected
        RadioButton radioButton = (RadioButton) group
                .findViewById(checkedId);

        // Only the two aliment ids act. Any other checked id, including -1 when the group is
        // cleared, leaves both layouts as they were.
        switch (checkedId) {

            case R.id.radioalimentsiyes: {
                details.alimentsDetailsLayout.setVisibility(View.VISIBLE);
                details.alimentsLayout.setVisibility(View.VISIBLE);
            }

            break;
            case R.id.radioalimentsino: {
                details.alimentsDetailsLayout.setVisibility(View.GONE);
                details.alimentsLayout.setVisibility(View.GONE);
            }

            break;
        }
    }
}
