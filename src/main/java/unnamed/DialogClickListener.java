/*
 * Dialog click listener that holds its KycAdapter owner; clicks on any dialog button are ignored.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final KycAdapter owner;

    public DialogClickListener(KycAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
