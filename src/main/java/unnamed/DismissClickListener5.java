/*
 * Dialog button handler that only dismisses its dialog; dismiss() closes it without firing the
 * dialog's cancel listener, which cancel() would fire.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Activity.NavigationActivity;

public class DismissClickListener5 implements DialogInterface.OnClickListener {
    public final NavigationActivity activity;

    public DismissClickListener5(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
