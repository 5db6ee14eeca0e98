/*
 * Dialog button listener that dismisses the clicked dialog for any button, whatever the which
 * value is.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentApplyNow;

public class ApplyNowDismissListener implements DialogInterface.OnClickListener {
   public final FragmentApplyNow fragment;

   public ApplyNowDismissListener(FragmentApplyNow fragment) {
      this.fragment = fragment;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
