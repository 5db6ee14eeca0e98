/*
 * Click handler that dismisses the custom dialog of the activity held by the given
 * LeadCreationReceiver, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.NavigationActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final LeadCreationReceiver owner;

    public DismissDialogClickListener(LeadCreationReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity.getCustomDialog(owner.activity).dismiss();
    }
}
