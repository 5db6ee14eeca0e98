/*
 * Receives the statement download result and first closes the shared progress dialog if one
 * exists. It then opens the PDF named in the "httpResponse" extra along with its "LoanNo" extra,
 * or shows an error toast when the name does not end in ".pdf".
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

public class SoaDownloadReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;

    public SoaDownloadReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ProgressDialog dialog = NavigationActivity.progressDialog;
        if (dialog != null)
            dialog.dismiss();
        String pdfName = intent.getStringExtra("httpResponse");

        // A missing "httpResponse" extra gives null here, and endsWith then throws.
        if (pdfName.endsWith(".pdf")) {
            activity.customerName = intent.getStringExtra("LoanNo");
            activity.fetchStatementPdf(pdfName);
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.error_download_soa), Toast.LENGTH_SHORT).show();
        }
    }
}
