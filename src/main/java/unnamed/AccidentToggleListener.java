/*
 * Shows or hides the accident details section of a Health_Medical_Details screen when the user
 * picks yes or no in a radio group, by writing the visibility straight onto that screen's public
 * layout field.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Health_Medical_Details;
import com.valvivio.slic.R;

public class AccidentToggleListener implements RadioGroup.OnCheckedChangeListener {

    public final Health_Medical_Details details;

    public AccidentToggleListener(Health_Medical_Details details) {
        this.details = details;

    }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
      RadioButton rb = (RadioButton) group.findViewById(checkedId);
      switch(checkedId){
          case R.id.radioacciyes:
              details.accidentDetailsLayout.setVisibility(View.VISIBLE);
              break;
          case R.id.radioaccino:
              details.accidentDetailsLayout.setVisibility(View.GONE);
              break;
          // Any other checked id, such as -1 after the group is cleared, leaves the layout as it
          // is.
          default:
              break;

      }
  }


}
