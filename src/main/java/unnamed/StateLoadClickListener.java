/*
 * On click, builds a GET HttpTask for the state list with two headers and stores it on the
 * ChangeAddressDialog. It then shows a cancelable "Getting States" progress dialog and starts the
 * request against the base URL plus "/GetStateJson". Any exception thrown during these steps is
 * discarded.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.valvivio.slic.Fragment.ChangeAddressDialog;

public class StateLoadClickListener implements View.OnClickListener {
    public final ChangeAddressDialog dialog;

    public StateLoadClickListener(final ChangeAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Stored first, so the getRequest calls that follow configure and run this same task.
            ChangeAddressDialog.setRequest(dialog, new HttpTask(dialog.getActivity(), "com.valvivio.state.GETState"));
            ChangeAddressDialog.getRequest(dialog).method = HttpTask.HttpMethod.GET;
            ChangeAddressDialog.getRequest(dialog).addHeader("UserName", "sample_user");
            ChangeAddressDialog.getRequest(dialog).addHeader("SessionID", "YOUR_SESSION_ID");
            dialog.progressDialog = ProgressDialog.show(dialog.getActivity(), "Getting States", "Please Wait...", true);
            // Cancelable, so back can dismiss the progress dialog while the request keeps running.
            dialog.progressDialog.setCancelable(true);
            ChangeAddressDialog.getRequest(dialog).execute(ServiceUrls.baseUrl + "/GetStateJson");
        } catch (final Exception e) {
            // errors are ignored
        }
    }
}
