/*
 * Radio-group listener that shows or hides the alcohol details layout of a Health_Medical_Details
 * screen, depending on which answer is checked.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Health_Medical_Details;
import com.valvivio.slic.R;

public class HealthDetailsRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final Health_Medical_Details details;

    public HealthDetailsRadioListener(Health_Medical_Details details) {
        this.details = details;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        LinearLayout layout;
        int visibility;
        // Only the two alcohol buttons are handled. radioalyes makes alcoholYesLayout VISIBLE,
        // radioalno sets it GONE so it takes no space, and any other checked id returns without
        // changing any view.
        switch (checkedId) {
            case R.id.radioalno:
                layout = details.alcoholYesLayout;
                visibility = View.GONE;
                break;

            case R.id.radioalyes:
                layout = details.alcoholYesLayout;
                visibility = View.VISIBLE;
                break;

            default:
                return;
        }
        layout.setVisibility(visibility);
    }
}
