/*
 * Closes the dialog and then finishes the activity, whichever button was pressed, since the which
 * argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Activity.ProfileActivity;

public class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfileActivity activity;

    public ProfileDialogClickListener(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();

    }
}
