/*
 * Shows or hides the smoking-detail layout held by Health_Medical_Details by the checked radio id.
 * It uses VISIBLE for radiosmyes and GONE for radiosmno, so the hidden field takes no space.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Health_Medical_Details;
import com.valvivio.slic.R;

/**
 * The smoking question: "yes" shows its detail field, "no" hides it.
 */
public class SmokeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Health_Medical_Details details;

    public SmokeChangeListener(Health_Medical_Details details) {
        this.details = details;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, matches no case and leaves the
        // layout as it was.
        switch (checkedId) {
            case R.id.radiosmyes:
                details.smokeYesLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.radiosmno:
                details.smokeYesLayout.setVisibility(View.GONE);
                break;
        }
    }
}
