/*
 * Click handler that closes the dialog passed to its constructor whenever the view it is attached
 * to is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.request.FragmentNewRequest;

public class NewRequestDismissListener implements View.OnClickListener {
    public final FragmentNewRequest fragment;
    public final Dialog dialog;

    public NewRequestDismissListener(FragmentNewRequest fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
