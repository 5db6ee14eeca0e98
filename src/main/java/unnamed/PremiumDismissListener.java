/*
 * Click handler that dismisses the dialog given to its constructor, whatever view was clicked. The
 * fragment it holds is not consulted when dismissing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentPremium;

public class PremiumDismissListener implements View.OnClickListener {
	public final FragmentPremium premiumFragment;
	public final Dialog dialog;

	public PremiumDismissListener(FragmentPremium premium, Dialog dialog){
		this.premiumFragment = premium;
		this.dialog = dialog;
	}

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
