// Stand-in for part of the RenreRen ("Air Pay") payment gateway's client (a billing service that can't be had; NOT the real code).
// The checkout page's WebView client: pages stay in the WebView; reaching the merchant's success
// URL runs the payment status check (RenrerenActivity.PaymentTask); reaching the gateway's error
// page ends the checkout without a result, which the app shows as a failed payment.
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renreren.activity.RenrerenActivity;

public class RenrerenWebViewClient extends WebViewClient {
    public final RenrerenActivity activity;

    public RenrerenWebViewClient(RenrerenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(activity.successUrl)) {
            RenrerenActivity.getProgressDialog(activity).show();
            activity.new PaymentTask().execute();
            return true;
        }
        if (url.startsWith(RenrerenActivity.getErrorUrl(activity))) {
            activity.finish();
            return true;
        }
        RenrerenActivity.getWebView(activity).loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (RenrerenActivity.getProgressDialog(activity) != null)
            RenrerenActivity.getProgressDialog(activity).dismiss();
    }
}
