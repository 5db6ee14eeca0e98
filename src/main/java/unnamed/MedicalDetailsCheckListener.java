/*
 * Shows the health form's deformity-details section when the yes radio button is checked and hides
 * it when no is checked. Any other checked id leaves the section as it was.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Health_Medical_Details;
import com.valvivio.slic.R;

public class MedicalDetailsCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Health_Medical_Details details;

    public MedicalDetailsCheckListener(Health_Medical_Details health_medical_details) {
        details = health_medical_details;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(id);
        LinearLayout layout;
        switch (id) {
            case R.id.radiodeyes:
                layout = details.deformityDetailsLayout;
                layout.setVisibility(View.VISIBLE);
                break;
            case R.id.radiodeno:
                layout = details.deformityDetailsLayout;
                // GONE rather than INVISIBLE, so the hidden section also gives up its space in the
                // layout.
                layout.setVisibility(View.GONE);
                break;
        }
    }
}
