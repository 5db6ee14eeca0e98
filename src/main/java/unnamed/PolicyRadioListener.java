/*
 * Shows or hides the details screen's rejectLayout when its yes or no radio button is checked.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.PreviusPolicy_FamilyDetails;
import com.valvivio.slic.R;

public class PolicyRadioListener implements RadioGroup.OnCheckedChangeListener {
   public final PreviusPolicy_FamilyDetails details;

   public PolicyRadioListener(PreviusPolicy_FamilyDetails details) {
      this.details = details;
   }

   // show the layout when "yes" is checked and hide it when "no" is checked
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      RadioButton button = (RadioButton)group.findViewById(checkedId);
      switch(checkedId) {
      case R.id.radiono:
         // GONE also frees the layout's space, unlike INVISIBLE.
         this.details.rejectLayout.setVisibility(View.GONE);
         return;
      case R.id.radioyes:
         this.details.rejectLayout.setVisibility(View.VISIBLE);
         return;
      // Any other checked id, such as -1 when the group is cleared, leaves the layout as it is.
      default:
      }
   }
}
