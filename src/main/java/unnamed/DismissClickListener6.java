/*
 * Click handler that dismisses the dialog it was built with, while the fragment it also holds is
 * left untouched.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentRequestStatus;

public class DismissClickListener6 implements View.OnClickListener {

    public final FragmentRequestStatus fragment;
    public final Dialog dialog;

	public DismissClickListener6(FragmentRequestStatus frag, Dialog dlg) {
		this.fragment = frag;
		this.dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
