/*
 * Dialog button handler that saves the instant-callback fragment's data offline. The which
 * argument is ignored, so any button it is attached to triggers the save.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.Fragment_Instant_callback;

public class InstantCallbackDialogListener implements DialogInterface.OnClickListener {
    public final Fragment_Instant_callback fragment;

    public InstantCallbackDialogListener(Fragment_Instant_callback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.saveOffline();
    }
}
