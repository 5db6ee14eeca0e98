/*
 * Shows a payment option's web page in a WebView, with a back button wired to BackPressListener.
 * newInstance stores the chosen index both in the arguments and in the static selectedIndex.
 * onCreateView uses it to pick a URL from pageUrls, each built from ServiceUrls.htmlUrl except the
 * empty first entry.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import unnamed.BackPressListener;
import unnamed.PaymentWebViewClient;
import unnamed.ServiceUrls;

/**
 * A fragment to show the payment portal options page
 */
public class FragmentPaymentOptionsDetailScreen extends Fragment {

    /* View */
    public WebView premiumWebView;

    public FloatingActionButton backButton;

    /* Arguments */
    public static int selectedIndex;

    /* Web page urls */
    public String[] pageUrls = {"", ServiceUrls.htmlUrl + "shrirambranch.html", ServiceUrls.htmlUrl + "axisbank.html", ServiceUrls.htmlUrl + "csc.html", ServiceUrls.htmlUrl + "NEFT.html", ServiceUrls.htmlUrl + "ECS.html", ServiceUrls.htmlUrl + "shrirammobile.html", ServiceUrls.htmlUrl + "shriramicicibank.html"};

    /* an empty constructor */
    public FragmentPaymentOptionsDetailScreen() {
    }

    /* factory method for creating the class instance */
    public static FragmentPaymentOptionsDetailScreen newInstance(int index) {
        // The static copy is the fallback when the arguments are missing or lack the key; it is
        // shared by all instances.
        selectedIndex = index;
        FragmentPaymentOptionsDetailScreen fragmentPaymentOptionsDetailScreen = new FragmentPaymentOptionsDetailScreen();
        Bundle args = new Bundle();
        args.putInt("selectedIndex", index);
        fragmentPaymentOptionsDetailScreen.setArguments(args);
        return fragmentPaymentOptionsDetailScreen;
    }

    /* helper method to load the webpage */
    public void loadPage(String pageUrl) {
        // The client is installed before loadUrl, so PaymentWebViewClient handles this load;
        // JavaScript is enabled for the pages.
        premiumWebView.setWebViewClient(new PaymentWebViewClient(this));
        premiumWebView.getSettings().setJavaScriptEnabled(true);
        premiumWebView.getSettings().setLoadWithOverviewMode(true);
        premiumWebView.getSettings().setBuiltInZoomControls(true);
        premiumWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        premiumWebView.setScrollbarFadingEnabled(false);
        premiumWebView.loadUrl(pageUrl);
    }

    /* inflating view */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmentpayment_premium, container, false);
        premiumWebView = (WebView) rootView.findViewById(R.id.webPremium);
        // The index must be 0 to 7; index 0 loads the empty string. Example: index 3 loads htmlUrl
        // + "csc.html".
        int index = getArguments() != null ? getArguments().getInt("selectedIndex", selectedIndex) : selectedIndex;
        loadPage(pageUrls[index]);
        backButton=(FloatingActionButton)rootView.findViewById(R.id.btnbacks);
        backButton.setOnClickListener(new BackPressListener(this));

        return rootView;
    }
}
