/*
 * A dialog button listener that unticks the given checkbox and then cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.valvivio.slic.Fragment.FragmentPolicyterm;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final FragmentPolicyterm fragment;
    public final CheckBox checkBox;

    public CancelClickListener(FragmentPolicyterm fragment, CheckBox checkBox) {

        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface d, int which) {

        // Unticking first leaves the box unchecked when this button closes the dialog.
        checkBox.setChecked(false);
        d.cancel();
    }
}
