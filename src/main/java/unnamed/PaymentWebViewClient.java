/*
 * WebView client for the payment screen that keeps each followed link inside the same WebView and
 * shows a progress dialog while pages load. onPageStarted creates a dialog only when none is held,
 * and onPageFinished dismisses and clears it, so redirects during one load share a single dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvivio.slic.Fragment.FragmentPaymentOptionsDetailScreen;

public class PaymentWebViewClient extends WebViewClient {

    public final FragmentPaymentOptionsDetailScreen fragment;

    public ProgressDialog loadingDialog;

    public PaymentWebViewClient(FragmentPaymentOptionsDetailScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(fragment.getActivity());
            loadingDialog.setMessage("Loading...");
            loadingDialog.show();
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {

        // If no dialog is held, the isShowing call throws and the exception is only printed.
        try {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
