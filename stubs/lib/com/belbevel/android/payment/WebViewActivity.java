// Stand-in for the "belbevel" payment SDK (a billing service that can't be had; NOT the real SDK).
// The SDK's bank (3-D Secure) page: it posts the bank's form in a WebView. The stand-in bank never
// confirms a payment, so leaving the page reports the payment as not completed (-2).
package com.belbevel.android.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("web_url");
        String params = getIntent().getStringExtra("req_load_type_param");
        if ("posturl".equals(getIntent().getStringExtra("req_load_type")))
            webView.postUrl(url, (params == null ? "" : params).getBytes());
        else
            webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra("error_code", "0399");
        result.putExtra("error_description", "Payment not completed");
        setResult(-2, result);
        finish();
    }
}
