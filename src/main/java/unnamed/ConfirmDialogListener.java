/*
 * Dismisses the confirmation dialog, then runs follow-up work chosen by the action code given at
 * construction: "C" also closes the contact-us complaint dialog, "CMN" returns to menu fragment 0,
 * and "DIO" does both for the mobile fragment's dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentContactUs;
import com.valvivio.slic.Fragment.FragmentsenMobile;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final NavigationActivity activity;
    public final String action;
    public ConfirmDialogListener(NavigationActivity host, String action){
        this.activity = host;
        this.action = action;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any other action code stops at this dismissal.
        dialogInterface.dismiss();
        if (action.equals("C")) {
            FragmentContactUs.complaintDialog.dismiss();
        }
        if (action.equals("CMN")) {
            activity.showMenuFragment(0, "");
        }
        if (action.equals("DIO")) {
            FragmentsenMobile.dialog.dismiss();
            activity.showMenuFragment(0, "");
        }
    }

}
