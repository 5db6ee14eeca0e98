/*
 * Click handler that dismisses the dialog supplied at construction when the bound view is clicked,
 * and keeps the new-request fragment in a field alongside it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvivio.slic.request.FragmentNewRequest;

public class NewRequestDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final FragmentNewRequest request;

    public NewRequestDismissListener2(FragmentNewRequest request, Dialog dialog) {
        this.request = request;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
