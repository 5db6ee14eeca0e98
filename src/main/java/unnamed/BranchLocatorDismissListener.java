/*
 * Dialog button handler that closes the dialog that was clicked and also the progress dialog held
 * in NavigationActivity's static field.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentBranchLocator;

public class BranchLocatorDismissListener implements DialogInterface.OnClickListener
{
    public final FragmentBranchLocator branchLocator;

    public BranchLocatorDismissListener(FragmentBranchLocator fragment)
    {
        this.branchLocator = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // The static progress dialog may not exist yet, so it is closed only when the field is
        // set.
        if(NavigationActivity.progressDialog != null)
        {
            NavigationActivity.progressDialog.dismiss();
        }
    }
}
