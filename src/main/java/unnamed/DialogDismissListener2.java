/*
 * Closes the held dialog when the view it is attached to is clicked, whichever view that is.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentRequestStatus;

public class DialogDismissListener2 implements View.OnClickListener
{
	public final Dialog dialog;
	public final FragmentRequestStatus status;
	public DialogDismissListener2(FragmentRequestStatus status, Dialog dialog)
	{
		this.status = status;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) 
	{
		dialog.dismiss();
	}
}
