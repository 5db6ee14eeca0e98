/*
 * Shows or hides the account options layout of the other-details screen as the yes or no radio
 * choice changes.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.OtherDetails;
import com.valvivio.slic.R;

public class OtherDetailsToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final OtherDetails details;

    public OtherDetailsToggleListener(OtherDetails details) {
        this.details = details;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        // Only radioyes2 and radiono2 are handled; any other checked id, including -1 when the
        // group is cleared, leaves the layout as it was. GONE also frees the layout's space.
        switch (checkedId) {
            case R.id.radioyes2:
                details.accountOptionsLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.radiono2:
                details.accountOptionsLayout.setVisibility(View.GONE);
                break;
        }
    }
}
